package com.vellerio.remotescanner.data.scan

import kotlinx.coroutines.flow.FlowCollector

// Seeds the first flag flow with true.
internal suspend fun FlowCollector<Boolean>.emitTrueFirst() {
    // Emits exactly one value per call and then returns.
    emit(true)
}
