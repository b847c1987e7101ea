/*
 * Wraps each repository stream as LiveData for the boarding check list screens: signing, loading
 * airports, loading a page of check lists, submitting a check and loading three people lists. Each
 * call builds a new LiveData, which collects its stream only while it has an active observer.
 */
package com.brilator.module.ui.boardingchecklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import okhttp3.RequestBody

class BoardingCheckListViewModel(private val repository: BoardingCheckListRepo) : ViewModel() {
	
	fun signBoardingCheckList(id: String, signature: String, type: Int) = repository.streamTeacherSignature(id,signature,type).asLiveData()
	fun loadAirport() = repository.streamAirportList().asLiveData()
	fun loadBoardingCheckList(pageNumber: Int, startTime: String, endTime: String, captainId: String, studentId: String) = repository.streamBoardingCheckList(pageNumber,startTime,endTime,captainId,studentId).asLiveData()
	fun submitRequest(requestBody: RequestBody) = repository.streamBoardingCheck(requestBody).asLiveData()
	fun loadTeachers() = repository.streamSeatList().asLiveData()
	fun loadAvailableTeachers() = repository.streamStudentList().asLiveData()
	fun loadTeacherRoster() = repository.streamTeacherList().asLiveData()
	
}
