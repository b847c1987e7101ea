/*
 * Abstract binding base for a web view dialog. It holds two buttons, a card, a title, a content
 * container, a WebView and a divider, along with an included CommonTitleBarBinding. It has no
 * variables or factory methods, so a subclass supplies every view through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class WebviewDialogBinding extends ViewDataBinding {
  public final Button buttonLeft;

  public final Button buttonRight;

  public final CardView cardView;

  /**
   * A nested binding for an included layout, not a view; that layout's root and views are reached
   * through it.
   */
  public final CommonTitleBarBinding actionBar;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final WebView webView;

  public final View divider;

  protected WebviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLeft, Button buttonRight, CardView cardView, CommonTitleBarBinding actionBar,
      TextView titleText, LinearLayout contentLayout, WebView webView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.cardView = cardView;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.divider = divider;
  }
}
