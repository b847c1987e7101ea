/*
 * Pairs a display name with the chart subdirectory that is searched for files.
 */
package app.chart

data class ChartItem(val name: String, val dir: String)
