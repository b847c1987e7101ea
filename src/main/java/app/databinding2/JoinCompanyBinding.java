/*
 * View binding for the join-company layout. inflate builds the view tree from the layout resource,
 * and bind looks up every required child by id, wrapping the included title view in its own
 * binding. If any child is missing, bind throws with that view's resource name instead of
 * returning a partial binding. The resulting object holds only the root and the typed child views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

public final class JoinCompanyBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final CommonTitleBinding commonTitleBinding;
    @NonNull
    public final android.widget.EditText edtJoin1;
    @NonNull
    public final android.widget.EditText edtJoin2;
    @NonNull
    public final android.widget.EditText edtJoin3;
    @NonNull
    public final android.widget.EditText edtJoin4;
    @NonNull
    public final android.widget.EditText edtJoin5;
    @NonNull
    public final android.widget.EditText edtJoin6;
    /**
     * Found under the id ll1. The submit and tv1 views are also stored under field names that
     * differ from their layout ids (submitButton and infoText).
     */
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView infoText;
    private JoinCompanyBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull CommonTitleBinding commonTitleBinding, @NonNull android.widget.EditText edtJoin1, @NonNull android.widget.EditText edtJoin2, @NonNull android.widget.EditText edtJoin3, @NonNull android.widget.EditText edtJoin4, @NonNull android.widget.EditText edtJoin5, @NonNull android.widget.EditText edtJoin6, @NonNull android.widget.LinearLayout llContainer, @NonNull android.widget.TextView submitButton, @NonNull android.widget.TextView infoText) {
        this.rootView = rootView;
        this.commonTitleBinding = commonTitleBinding;
        this.edtJoin1 = edtJoin1;
        this.edtJoin2 = edtJoin2;
        this.edtJoin3 = edtJoin3;
        this.edtJoin4 = edtJoin4;
        this.edtJoin5 = edtJoin5;
        this.edtJoin6 = edtJoin6;
        this.llContainer = llContainer;
        this.submitButton = submitButton;
        this.infoText = infoText;
    }
    @Override
    @NonNull public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards. The parent's
        // layout params still apply, and bind receives the inflated root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_join_company, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinCompanyBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw.
        // Checks run top to bottom, so if both edt_join3 and tv1 are missing, edt_join3 is the one
        // reported.
        missingId: {
        id = R.id.commonTitle;
        View commonTitle = ViewBindings.findChildViewById(rootView, id);
        if (commonTitle == null) {
            break missingId;
        }
        // The title child is wrapped in a CommonTitleBinding before the remaining views are looked
        // up.
        CommonTitleBinding commonTitleBinding = CommonTitleBinding.bind(commonTitle);
        id = R.id.edt_join1;
        EditText edtJoin1 = ViewBindings.findChildViewById(rootView, id);
        if (edtJoin1 == null) {
            break missingId;
        }
        id = R.id.edt_join2;
        EditText edtJoin2 = ViewBindings.findChildViewById(rootView, id);
        if (edtJoin2 == null) {
            break missingId;
        }
        id = R.id.edt_join3;
        EditText edtJoin3 = ViewBindings.findChildViewById(rootView, id);
        if (edtJoin3 == null) {
            break missingId;
        }
        id = R.id.edt_join4;
        EditText edtJoin4 = ViewBindings.findChildViewById(rootView, id);
        if (edtJoin4 == null) {
            break missingId;
        }
        id = R.id.edt_join5;
        EditText edtJoin5 = ViewBindings.findChildViewById(rootView, id);
        if (edtJoin5 == null) {
            break missingId;
        }
        id = R.id.edt_join6;
        EditText edtJoin6 = ViewBindings.findChildViewById(rootView, id);
        if (edtJoin6 == null) {
            break missingId;
        }
        id = R.id.ll1;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer == null) {
            break missingId;
        }
        id = R.id.submit;
        TextView submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            break missingId;
        }
        id = R.id.tv1;
        TextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
            break missingId;
        }

        // The cast requires the root to be a ConstraintLayout; any other view type throws
        // ClassCastException even when every child was found.
        return new JoinCompanyBinding((ConstraintLayout) rootView, commonTitleBinding, edtJoin1,
            edtJoin2, edtJoin3, edtJoin4, edtJoin5, edtJoin6, llContainer, submitButton, infoText);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
