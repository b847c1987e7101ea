package com.brilator.views.diapopu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.AppConfig;
import com.brilator.views.sanhu.R;

import java.util.LinkedHashMap;

import app.ui.adapters.AddressIconAdapter;

/**
 * Picks the icon of a plotted point: every map point icon with its name, in the order of
 * AppConfig.pointIcons. A tap hands the icon and its name to the listener and closes the dialog.
 */
public class AdsIconDialog extends Dialog {

    public interface OnIconChosenListener {
        void onIconChosen(int iconRes, String name);
    }

    private final OnIconChosenListener listener;

    public AdsIconDialog(Context context, OnIconChosenListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ads_icon);
        LinkedHashMap<String, Integer> icons = new LinkedHashMap<>();
        for (int i = 0; i < AppConfig.pointIcons.length && i < AppConfig.pointNames.length; i++) {
            icons.put(AppConfig.pointNames[i], AppConfig.pointIcons[i]);
        }
        AddressIconAdapter adapter = new AddressIconAdapter(getContext(), icons);
        adapter.setListener((name, iconRes) -> {
            if (listener != null) {
                listener.onIconChosen(iconRes, name);
            }
            dismiss();
        });
        RecyclerView list = findViewById(R.id.rv_ads_icon);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(adapter);
    }
}
