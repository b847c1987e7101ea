/*
 * An exception that carries its category in type and its text in msg.
 */
package com.brilator.module.ui.flyrecord

class ResponseException(val type : ResponseExceptionEnum, val msg : String) : Exception()
