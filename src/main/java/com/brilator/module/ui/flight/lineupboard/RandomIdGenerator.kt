package com.brilator.module.ui.flight.lineupboard

import kotlin.random.Random

// 5 位随机数字 + 1 个随机字母
fun generateId(): String {
    // The range 10000 until 100000 always yields exactly five digits with no leading zero.
    return "${(10000 until 100000).random(Random.Default)}${randomLetters(1)}"
}

private fun randomLetters(length: Int): String {
    return (1..length).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".random(Random.Default) }
        .joinToString("")
}
