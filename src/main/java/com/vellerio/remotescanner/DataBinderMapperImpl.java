/*
 * Maps layout resource ids to generated data-binding classes for eight layouts. getDataBinder
 * first turns an R.layout id into a local constant through layoutIds. It then requires the root
 * view's tag to equal the matching "layout/<name>_0" string before it constructs the binding; ids
 * missing from the table return null. getLayoutId maps in the reverse direction, from tag to
 * R.layout id, through a holder map built on first use. collectDependencies adds the androidx base
 * adapters mapper.
 */
package com.vellerio.remotescanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scanner.databinding.DroneInfoBinding;
import app.scanner.databinding.ProgressTipBinding;
import app.scanner.databinding.ScannerFragBindingImpl;
import app.scanner.databinding.ScannerItem5gaBindingImpl;
import app.scanner.databinding.ScannerItemAdsbBindingImpl;
import app.scanner.databinding.ScannerItemBeaconBindingImpl;
import app.scanner.databinding.ScannerItemBeidouBindingImpl;
import app.scanner.databinding.ScannerItemDroneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats only values above 0 as known.
     */
    private static final int LAYOUT_ANIMLOADING = 1;

    private static final int LAYOUT_SCANNERDETAILS = 2;

    private static final int LAYOUT_SCANNERFRAG = 3;

    private static final int LAYOUT_SCANNERITEM5GA = 4;

    private static final int LAYOUT_SCANNERITEMADSB = 5;

    private static final int LAYOUT_SCANNERITEMBEACON = 6;

    private static final int LAYOUT_SCANNERITEMBEIDOU = 7;

    private static final int LAYOUT_SCANNERITEMDRONE = 8;

    /**
     * Initial capacity matches the eight entries put in the static block below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.anim_loading, LAYOUT_ANIMLOADING);
        layoutIds.put(R.layout.scanner_details, LAYOUT_SCANNERDETAILS);
        layoutIds.put(R.layout.scanner_frag, LAYOUT_SCANNERFRAG);
        layoutIds.put(R.layout.scanner_item_5ga, LAYOUT_SCANNERITEM5GA);
        layoutIds.put(R.layout.scanner_item_adsb, LAYOUT_SCANNERITEMADSB);
        layoutIds.put(R.layout.scanner_item_beacon, LAYOUT_SCANNERITEMBEACON);
        layoutIds.put(R.layout.scanner_item_beidou, LAYOUT_SCANNERITEMBEIDOU);
        layoutIds.put(R.layout.scanner_item_drone, LAYOUT_SCANNERITEMDRONE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns one dependency in a list sized for exactly that entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0 here and falls through to return null without reading the
        // tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a known layout on an untagged view throws
            // RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ANIMLOADING: {
                    // Binding class names do not follow every layout name: anim_loading builds
                    // ProgressTipBinding and scanner_details builds DroneInfoBinding, while the
                    // other six build layout-named BindingImpl classes.
                    if ("layout/anim_loading_0".equals(tag)) {
                        return new ProgressTipBinding(bindingComponent, view);
                    }
                    // Any other tag string, even for a known layout id, is rejected with
                    // IllegalArgumentException.
                    throw new IllegalArgumentException("The tag for anim_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERDETAILS: {
                    if ("layout/scanner_details_0".equals(tag)) {
                        return new DroneInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_details is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERFRAG: {
                    if ("layout/scanner_frag_0".equals(tag)) {
                        return new ScannerFragBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_frag is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERITEM5GA: {
                    if ("layout/scanner_item_5ga_0".equals(tag)) {
                        return new ScannerItem5gaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_item_5ga is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERITEMADSB: {
                    if ("layout/scanner_item_adsb_0".equals(tag)) {
                        return new ScannerItemAdsbBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_item_adsb is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERITEMBEACON: {
                    if ("layout/scanner_item_beacon_0".equals(tag)) {
                        return new ScannerItemBeaconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_item_beacon is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERITEMBEIDOU: {
                    if ("layout/scanner_item_beidou_0".equals(tag)) {
                        return new ScannerItemBeidouBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_item_beidou is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANNERITEMDRONE: {
                    if ("layout/scanner_item_drone_0".equals(tag)) {
                        return new ScannerItemDroneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scanner_item_drone is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds, because every known case returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so this overload returns null even for known layouts, once
            // the tag check passes.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * BR ids are app-wide; the app-level mapper names them, so this module's mapper knows none.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutTagHolder runs its static initialiser, so the tag map is built
        // only when getLayoutId is first called.
        Integer tmpVal = LayoutTagHolder.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The keys are the same tag strings that getDataBinder compares against, and the values are
     * the R.layout ids used as keys in layoutIds.
     */
    private static class LayoutTagHolder {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

        static {
            layoutIdsByTag.put("layout/anim_loading_0", R.layout.anim_loading);
            layoutIdsByTag.put("layout/scanner_details_0", R.layout.scanner_details);
            layoutIdsByTag.put("layout/scanner_frag_0", R.layout.scanner_frag);
            layoutIdsByTag.put("layout/scanner_item_5ga_0", R.layout.scanner_item_5ga);
            layoutIdsByTag.put("layout/scanner_item_adsb_0", R.layout.scanner_item_adsb);
            layoutIdsByTag.put("layout/scanner_item_beacon_0", R.layout.scanner_item_beacon);
            layoutIdsByTag.put("layout/scanner_item_beidou_0", R.layout.scanner_item_beidou);
            layoutIdsByTag.put("layout/scanner_item_drone_0", R.layout.scanner_item_drone);
        }
    }
}
