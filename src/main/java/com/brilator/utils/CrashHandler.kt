package com.brilator.utils

/** The crash handler under the package HomeActivity names it in. */
typealias CrashHandler = com.brilator.app.CrashHandler
