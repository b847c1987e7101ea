/*
 * Extends VTM's default scale bar only to expose the numeric value it computes for its length,
 * giving 0 if that computation throws.
 */
package com.garsarel.map.vtm;

import org.oscim.map.Map;
import org.oscim.scalebar.DefaultMapScaleBar;

public class VtmMapScaleBar extends DefaultMapScaleBar {

    public VtmMapScaleBar(Map map) {
        super(map);
    }

    public VtmMapScaleBar(Map map, float scale) {
        super(map, scale);
    }

    public int getScaleBarValue() {
        try {
            return this.calculateScaleBarLengthAndValue().scaleBarValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
