/*
 * Generic load result states: loading, success with data, error message, or empty with no data.
 */
package com.brilator.viewmodel.airport.civiaviation

sealed class Resource<out T> {
    // 加载中状态
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val message: String) : Resource<Nothing>()

    // 空状态
    object Empty : Resource<Nothing>()
}
