/*
 * Abstract data binding base that holds eight label TextViews of one layout as public final
 * fields, so callers can reach them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class DetailTextsBinding extends androidx.databinding.ViewDataBinding {

  public final TextView label1;
  public final TextView label2;

  public final TextView label3;
  public final TextView label4;

  public final TextView label5;
  public final TextView label6;

  public final TextView label7;
  public final TextView label8;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each label;
   * the fields cannot change afterwards.
   */
  protected DetailTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6,
      TextView label7, TextView label8) {
    super(_bindingComponent, _root, _localFieldCount);

    this.label1 = label1;
    this.label2 = label2;

    this.label3 = label3;
    this.label4 = label4;

    this.label5 = label5;
    this.label6 = label6;

    this.label7 = label7;
    this.label8 = label8;
  }

}
