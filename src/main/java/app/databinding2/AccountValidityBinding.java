/*
 * Abstract data-binding base for a layout with one MaterialButton, three linear layouts, an image
 * view and six text views, plus two bindable variables, an activity and an AccountValidity value.
 * A concrete subclass looks the views up and hands them to the protected constructor, which keeps
 * them in public final fields that callers read directly. The two variables stay protected so that
 * subclass can bind them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.vo.AccountValidity;
import com.google.android.material.button.MaterialButton;

public abstract class AccountValidityBinding extends ViewDataBinding{

    // variables
    protected AppCompatActivity activity;
    /**
     * Neither variable has a setter in this class, so assigning and binding them is left to a
     * subclass.
     */
    protected AccountValidity accountValidity;

    public final MaterialButton button;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;

    /**
     * This constructor should be used by subclasses.
     *
     * @param _bindingComponent The binding components.
     * @param _root             The root view of this layout.
     */
    protected AccountValidityBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The component, root and local field count go to ViewDataBinding unchanged. Each view
        // argument is then stored exactly as passed, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
}
