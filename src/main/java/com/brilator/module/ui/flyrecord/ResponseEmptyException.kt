/*
 * An exception with no message or fields, visible only within its module.
 */
package com.brilator.module.ui.flyrecord

internal class ResponseEmptyException : Exception()
