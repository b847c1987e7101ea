/*
 * Defines the binding for a layout with a WebView and an included title bar; the constructor
 * stores both as final public fields, with subclasses supplying them.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    public final CommonTitleBarBinding includedLayout;
    public final WebView webView;

    protected WebContentBinding(Object bindingComponent, View root_, int localFieldCount
        , CommonTitleBarBinding includedLayout
        , WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.includedLayout = includedLayout;
        this.webView = webView;
    }
}
