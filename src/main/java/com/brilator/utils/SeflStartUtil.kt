package com.brilator.utils

/** The auto-start settings of AutoStartHelper under the name the permission screens use. */
typealias SeflStartUtil = AutoStartHelper
