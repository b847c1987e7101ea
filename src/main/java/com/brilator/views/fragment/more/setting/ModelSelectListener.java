/*
 * Handles a pick in the machine model list shown by the fragment's modelSetPop. It copies the
 * model's aircraft name and number into the fragment's two edit fields and shows tvB only when the
 * number lacks an upper-case "B". It then saves the pick as JSON in the per-user cache under
 * "userModelSelect" with typeSet "0" and closes the popup. It reads and writes the fragment's
 * fields directly, so it may only fire while those views are bound and modelSetPop is set.
 */
package com.brilator.views.fragment.more.setting;

import android.view.View;

import com.brilator.beans.ModelNumBean;
import com.brilator.entities.MachineModel;
import com.google.gson.Gson;
import com.wx.android.common.util.UserCacheUtils;

import app.machine.MachineModelAdapter;

class ModelSelectListener implements MachineModelAdapter.OnItemClickListener2{
    private final AllContentSettingsFragment fragment;
    ModelSelectListener(AllContentSettingsFragment allContentSettingsFragment) {
        this.fragment = allContentSettingsFragment;
    }
    @Override
    public void onItemClick(MachineModel machineModel, int position) {
        fragment.etMachineModels.setText(machineModel.getAircraft());
        // Moves the cursor to the end of the new text so further typing appends.
        fragment.etMachineModels.setSelection(fragment.etMachineModels.getText().length());
        fragment.etMachineNumber.setText(machineModel.getNum());
        fragment.etMachineNumber.setSelection(fragment.etMachineNumber.getText().length());
        // The check is case-sensitive: "B1234" hides tvB, while "b1234" or "1234" shows it.
        if (fragment.etMachineNumber.getText().toString().contains("B")){
            fragment.tvB.setVisibility(View.GONE);
        }else {
            fragment.tvB.setVisibility(View.VISIBLE);
        }
      ModelNumBean modelNumBean = new ModelNumBean();
        modelNumBean.setId(1);
        modelNumBean.setCreateTime("");
        modelNumBean.setCreateUserId(1);
        // "0" here, while QuickModelSelectListener writes "1", so the stored JSON shows which list
        // the pick came from.
        modelNumBean.setTypeSet("0");
        modelNumBean.setType(machineModel.getType());
        modelNumBean.setSource(machineModel.getSource());
        modelNumBean.setAircraftId(machineModel.getAircraftId());
        modelNumBean.setAircraft(machineModel.getAircraft());
        modelNumBean.setNum(machineModel.getNum());
        // Same key as the quick list, so the latest pick from either list replaces the earlier
        // one.
        UserCacheUtils.putCache(fragment.userId,"userModelSelect", new Gson().toJson(modelNumBean));
        fragment.modelSetPop.dismiss();
    }
}
