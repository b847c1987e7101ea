/*
 * Abstract binding for the fragment_help layout. It exposes a button, a nested CommonTitleBinding
 * for the included title, a text view, a linear layout and a WebView as public final fields. No
 * variables are declared. The static inflate overloads are the entry point and return the binding
 * the library creates for this layout, cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brilator.views.sanhu.R;

public abstract class FragmentHelpBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.Button button;
    /**
     * This is a binding rather than a view, so the included title's own views are reached through
     * it.
     */
    public final CommonTitleBinding commonTitleBinding;
    public final android.widget.TextView textView;
    public final android.widget.LinearLayout linearLayout;
    public final android.webkit.WebView webView;


    protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button button, CommonTitleBinding commonTitleBinding, android.widget.TextView textView, android.widget.LinearLayout linearLayout, android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.commonTitleBinding = commonTitleBinding;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.webView = webView;
    }


    /**
     * parent and attachToParent are passed on unchanged, together with the component from
     * DataBindingUtil.getDefaultComponent().
     */
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // With attachToParent true the inflated root is added to parent. With false, parent only
        // supplies layout parameters.
        return (FragmentHelpBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help, parent, attachToParent, component);
    }
}
