/*
 * IntDef annotation whose allowed values, checked by lint, are TYPE_SEARCH (0, live scan) and
 * TYPE_PLAYBACK (1, history playback).
 */
package com.dj.remotescanner.vo

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * TYPE_PLAYBACK 历史回放
 * TYPE_SEARCH 实时扫描
 */
@IntDef(ScannerShowType.TYPE_SEARCH, ScannerShowType.TYPE_PLAYBACK)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScannerShowType {

	companion object {
		const val TYPE_SEARCH = 0
		const val TYPE_PLAYBACK = 1
	}
}
