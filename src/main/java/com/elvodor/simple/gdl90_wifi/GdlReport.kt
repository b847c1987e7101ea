package com.elvodor.simple.gdl90_wifi

/**
 * GDL90报告消息的基类
 */
sealed class GdlReport : Gdl90Message()
