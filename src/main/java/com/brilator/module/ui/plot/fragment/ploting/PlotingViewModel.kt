package com.brilator.module.ui.plot.fragment.ploting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean

/**
 * The repository is passed in through PlotingModelFactory, because the default factory cannot
 * supply constructor arguments.
 */
class PlotingViewModel(mPlotingRepo : PlotingRepo) : ViewModel() {

    private val repo = mPlotingRepo

    private val records = MutableLiveData<List<FlyRecordBean>>()

}
