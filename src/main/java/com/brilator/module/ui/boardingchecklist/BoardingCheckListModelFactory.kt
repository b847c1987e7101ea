/*
 * Creates a BoardingCheckListViewModel holding the given repository. modelClass.cast throws
 * ClassCastException if the requested class is not one that view model is an instance of.
 */
package com.brilator.module.ui.boardingchecklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BoardingCheckListModelFactory( private val repository: BoardingCheckListRepo
) : ViewModelProvider.Factory {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return modelClass.cast(BoardingCheckListViewModel(
			repository
		)) as T
}
}
