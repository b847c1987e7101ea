/*
 * Holds a chart's download URL with its relative PDF path.
 */
package com.brilator.viewmodel.airport.civiaviation

internal data class UrlPathPair(val url: String, val path: String)
