/*
 * Helpers for filling %s templates with padded arguments and for building short random ids.
 */
package com.vellerio.remotescanner.di.server

// Fills every "%s" in the template; missing arguments get the default value.
fun formatWithDefaults(template: String, vararg args: String, default: String = ""): String {
    // Counts literal %s matches and drops extra arguments, so "%s-%s" with ("a") gives "a-"
    // followed by default.
    val totalCount = "%s".toRegex().findAll(template).count()
    val filledArgs = args.take(totalCount).toMutableList()
    while (filledArgs.size < totalCount) {
        filledArgs.add(default)
    }
    return String.format(template, *filledArgs.toTypedArray())
}

fun randomId(): String {
    // Five digits from 10000 to 99999, then one letter, e.g. 48213K.
    val num = (10000 until 100000).random()
    val s = randomLetters(1)
    return "$num$s"
}

private fun randomLetters(count: Int): String {
    val l = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz"
    return (1..count)
        .map {
            l.random()
        }
        .joinToString("")
}
