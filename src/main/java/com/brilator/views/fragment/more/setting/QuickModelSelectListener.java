/*
 * Handles a pick in the quick machine model list. It shows the aircraft name and number in the
 * fragment's quick text views, saves the pick as JSON under the user's "userModelSelect" cache
 * entry with typeSet "1", and dismisses the popup given at construction.
 */
package com.brilator.views.fragment.more.setting;

import com.brilator.beans.ModelNumBean;
import com.brilator.entities.MachineModelQuick;
import com.google.gson.Gson;
import com.wx.android.common.util.UserCacheUtils;

import app.machine.MachineModelQuickAdapter;

class QuickModelSelectListener implements MachineModelQuickAdapter.OnItemClickListener2{
    private final AllContentSettingsFragment fragment;
    /**
     * The popup this listener closes. Unlike ModelSelectListener, it does not use
     * fragment.modelSetPop.
     */
    private final NumModelSetPop pop;
    QuickModelSelectListener(AllContentSettingsFragment allContentSettingsFragment, NumModelSetPop numModelSetPopMuti) {
        this.fragment = allContentSettingsFragment;
        this.pop=numModelSetPopMuti;
    }

    @Override
    public void onItemClick(MachineModelQuick machineModel, int position) {
        fragment.quickModelText.setText(machineModel.getAircraft());
        fragment.quickNumberText.setText(machineModel.getNum());
        ModelNumBean modelNumBean = new ModelNumBean();
        modelNumBean.setId(1);
        modelNumBean.setCreateTime("");
        modelNumBean.setCreateUserId(1);
        modelNumBean.setTypeSet("1");
        modelNumBean.setType(machineModel.getType());
        modelNumBean.setSource(machineModel.getSource());
        modelNumBean.setAircraftId(machineModel.getAircraftId());
        modelNumBean.setAircraft(machineModel.getAircraft());
        modelNumBean.setNum(machineModel.getNum());
        // Writes the key ModelSelectListener also writes, so whichever list was used last decides
        // the saved selection.
        UserCacheUtils.putCache(fragment.userId,"userModelSelect", new Gson().toJson(modelNumBean));
        pop.dismiss();
    }
}
