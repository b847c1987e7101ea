package com.example.commonmodul.utile

/** True when the app shows its night theme. */
fun isDarkMode(): Boolean = CommonUtils.isDarkMode()
