/*
 * ButterKnife binder for OilConversionFragment: the constructor fills the six @BindView fields
 * from the given view, and each lookup fails if its id is missing or is not an EditText. unbind
 * clears the same six fields. etKg and etKgs are never touched here because the fragment looks
 * them up by hand.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class OilConversionFragment_ViewBinding implements Unbinder {
    private OilConversionFragment target;

    public OilConversionFragment_ViewBinding(OilConversionFragment target, View source) {
        this.target = target;

        // Lookups run in field order and stop at the first failure.
        target.et_l = Utils.findRequiredViewAsType(source, R.id.et_l, "field 'et_l'", EditText.class);
        target.et_t = Utils.findRequiredViewAsType(source, R.id.et_t, "field 'et_t'", EditText.class);
        target.et_lb = Utils.findRequiredViewAsType(source, R.id.et_lb, "field 'et_lb'", EditText.class);
        target.et_ls = Utils.findRequiredViewAsType(source, R.id.et_ls, "field 'et_ls'", EditText.class);
        target.et_ts = Utils.findRequiredViewAsType(source, R.id.et_ts, "field 'et_ts'", EditText.class);
        target.et_lbs = Utils.findRequiredViewAsType(source, R.id.et_lbs, "field 'et_lbs'", EditText.class);
    }

    @Override
    public void unbind() {
        OilConversionFragment target = this.target;
        // A second unbind call throws, because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_l = null;
        target.et_t = null;
        target.et_lb = null;
        target.et_ls = null;
        target.et_ts = null;
        target.et_lbs = null;
    }
}
