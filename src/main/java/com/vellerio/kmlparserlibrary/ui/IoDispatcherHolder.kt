/*
 * Wraps a coroutine dispatcher so it can be passed as one object.
 */
package com.vellerio.kmlparserlibrary.ui

import kotlinx.coroutines.CoroutineDispatcher

class IoDispatcherHolder(private val ioDispatcher: CoroutineDispatcher)
