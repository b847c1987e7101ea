/*
 * Shows up to three contacts from an AccountValidity, each in its own row, and gives every row a
 * dial action and a copy action. The constructor resolves 18 views from the root, hands twelve to
 * the superclass, keeps the six call and SMS views plus the root here, and then schedules a full
 * bind. Clicks on those six views reach onItemClick through IndexedClickListener ids 1 to 6. A
 * dirty mask, read and written under the instance lock, tells executeBindings what to redo: 0x5
 * covers contact text and row visibility, and 0x4 covers listener wiring.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.di.persistence.vo.AccountValidity;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;
import app.listener.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapter.ViewBindingAdapter;

/**
 * Implements ClickCallback so that every IndexedClickListener built here calls back into
 * onItemClick with its own id.
 */
public class AccountValidityContactBinding extends AccountValidityBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a binding tag land in slots 13 to 17 of the
        // bindings array, and all five are passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemIVTop, 13);
        sViewsWithIds.put(R.id.itemTitle, 14);
        sViewsWithIds.put(R.id.itemTVTips, 15);
        sViewsWithIds.put(R.id.itemAction, 16);
        sViewsWithIds.put(R.id.itemTVSecondTips, 17);
    }


    private final ConstraintLayout rootLayout;
    private final LinearLayout layoutCall3;
    private final TextView textSms3;
    private final LinearLayout layoutCall1;
    private final TextView textSms1;
    private final LinearLayout layoutCall2;
    private final TextView textSms2;
    /**
     * Each of the six listeners is built once in the constructor. They are attached in
     * executeBindings only when bit 0x4 is dirty, so contact updates alone do not reattach them.
     */
    private final android.view.View.OnClickListener clickCall2;
    private final android.view.View.OnClickListener clickCall1;
    private final android.view.View.OnClickListener clickSms3;
    private final android.view.View.OnClickListener clickSms2;
    private final android.view.View.OnClickListener clickSms1;
    private final android.view.View.OnClickListener clickCall3;
    private long mDirtyFlags = -1L;

    public AccountValidityContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 18 slots because the highest slot read is 17; slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AccountValidityContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[16]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            );
        // Clearing these tags removes the binding markers the layout put on the views once they
        // have been resolved into fields.
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutCall3 = (LinearLayout) bindings[10];
        this.layoutCall3.setTag(null);
        this.textSms3 = (TextView) bindings[12];
        this.textSms3.setTag(null);
        this.layoutCall1 = (LinearLayout) bindings[2];
        this.layoutCall1.setTag(null);
        this.textSms1 = (TextView) bindings[4];
        this.textSms1.setTag(null);
        this.layoutCall2 = (LinearLayout) bindings[6];
        this.layoutCall2.setTag(null);
        this.textSms2 = (TextView) bindings[8];
        this.textSms2.setTag(null);
        setRootTag(root);
        // Odd ids 1, 3 and 5 dial contact 1, 2 and 3. Even ids 2, 4 and 6 pass the same contact to
        // copyTextAndOpenWeChat, so each row gets one listener of each kind.
        this.clickCall2 = new IndexedClickListener(this, 3);
        this.clickCall1 = new IndexedClickListener(this, 1);
        this.clickSms3 = new IndexedClickListener(this, 6);
        this.clickSms2 = new IndexedClickListener(this, 4);
        this.clickSms1 = new IndexedClickListener(this, 2);
        this.clickCall3 = new IndexedClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 4 sets only the listener bit, yet 4 & 0x5 is non-zero too. One full
                // bind therefore refreshes texts, visibility and listeners together.
                this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // Each case reads activity and accountValidity at click time, so a value set later is used
        // without a rebind. A null accountValidity makes the click a no-op, while activity is
        // passed on as it is, null or not.
        switch(callbackId) {
            case 1: {
                AppCompatActivity localActivity = activity;
                AccountValidity accountValidity = this.accountValidity;
                if (accountValidity != null) {
                    CommonUiHelper.callPhone(localActivity, accountValidity.getContact1());
                }
            }
            break;
            case 2: {
                AppCompatActivity localActivity = activity;
                AccountValidity accountValidity = this.accountValidity;
                if (accountValidity != null) {
                    CommonUiHelper.copyTextAndOpenWeChat(localActivity, accountValidity.getContact1());
                }
            }
            break;
            case 3: {
                AppCompatActivity localActivity = activity;
                AccountValidity accountValidity = this.accountValidity;
                if (accountValidity != null) {
                    CommonUiHelper.callPhone(localActivity, accountValidity.getContact2());
                }
            }
            break;
            case 4: {
                AppCompatActivity localActivity = activity;
                AccountValidity accountValidity = this.accountValidity;
                if (accountValidity != null) {
                    CommonUiHelper.copyTextAndOpenWeChat(localActivity, accountValidity.getContact2());
                }
            }
            break;
            case 5: {
                AppCompatActivity localActivity = activity;
                AccountValidity accountValidity = this.accountValidity;
                if (accountValidity != null) {
                    CommonUiHelper.callPhone(localActivity, accountValidity.getContact3());
                }
            }
            break;
            case 6: {
                AppCompatActivity localActivity = activity;
                AccountValidity accountValidity = this.accountValidity;
                if (accountValidity != null) {
                    CommonUiHelper.copyTextAndOpenWeChat(localActivity, accountValidity.getContact3());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a bit set while the views are
            // being updated is not wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountValidity accountValidity = this.accountValidity;
        java.lang.String accountValidityContact1 = null;
        java.lang.String accountValidityContact2 = null;
        java.lang.String accountValidityContact3 = null;
        boolean contact1Visible = false;
        boolean contact2Visible = false;
        boolean contact3Visible = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null accountValidity all three contacts stay null, so every row ends up
                // hidden.
                if (accountValidity != null) {
                    accountValidityContact3 = accountValidity.getContact3();
                    accountValidityContact2 = accountValidity.getContact2();
                    accountValidityContact1 = accountValidity.getContact1();
                }

                // each contact row is shown only when its contact is not empty
                contact3Visible = !TextUtils.isEmpty(accountValidityContact3);
                contact2Visible = !TextUtils.isEmpty(accountValidityContact2);
                contact1Visible = !TextUtils.isEmpty(accountValidityContact1);
        }
        // Example: contact1 "a" with empty contact2 and contact3 shows only the first row, with
        // its text set to "a"; the other two rows are hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setVisible(this.linearLayout1, contact1Visible);
            ViewBindingAdapter.setVisible(this.linearLayout2, contact2Visible);
            ViewBindingAdapter.setVisible(this.linearLayout3, contact3Visible);
            TextViewBindingAdapter.setText(this.textView1, accountValidityContact1);
            TextViewBindingAdapter.setText(this.textView2, accountValidityContact2);
            TextViewBindingAdapter.setText(this.textView3, accountValidityContact3);
        }
        // In this class only invalidateAll sets bit 0x4, so listeners are attached on a full
        // invalidation and at no other time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutCall3.setOnClickListener(clickCall3);
            this.textSms3.setOnClickListener(clickSms3);
            this.layoutCall1.setOnClickListener(clickCall1);
            this.textSms1.setOnClickListener(clickSms1);
            this.layoutCall2.setOnClickListener(clickCall2);
            this.textSms2.setOnClickListener(clickSms2);
        }
    }

    /**
     * No variable can be set through this generic entry point; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
