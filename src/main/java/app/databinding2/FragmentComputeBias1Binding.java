/*
 * Abstract binding for the fragment_compute_bias1 layout. It holds nine plain bias EditTexts, one
 * LastInputEditText and a result TextView as public final fields. Callers create it through the
 * inflate overloads and then work with the fields directly, because this class declares no binding
 * variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilator.views.activity.compute.LastInputEditText;

public abstract class FragmentComputeBias1Binding extends androidx.databinding.ViewDataBinding {
  public final LastInputEditText lastBiasInput;
  public final EditText biasInput1;
  public final EditText biasInput2;
  public final EditText biasInput3;
  public final EditText biasInput4;
  public final EditText biasInput5;
  public final EditText biasInput6;
  public final EditText biasInput7;
  public final EditText biasInput8;
  public final EditText biasInput9;
  public final TextView resultText;

  /**
   * The LastInputEditText comes first, ahead of the nine numbered inputs, and the result TextView
   * comes last. Subclasses must pass the views in exactly this order, and each is stored
   * unchanged.
   */
  protected FragmentComputeBias1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LastInputEditText lastBiasInput, EditText biasInput1, EditText biasInput2, EditText biasInput3,
      EditText biasInput4, EditText biasInput5, EditText biasInput6, EditText biasInput7,
      EditText biasInput8, EditText biasInput9, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastBiasInput = lastBiasInput;
    this.biasInput1 = biasInput1;
    this.biasInput2 = biasInput2;
    this.biasInput3 = biasInput3;
    this.biasInput4 = biasInput4;
    this.biasInput5 = biasInput5;
    this.biasInput6 = biasInput6;
    this.biasInput7 = biasInput7;
    this.biasInput8 = biasInput8;
    this.biasInput9 = biasInput9;
    this.resultText = resultText;
  }

  /**
   * Delegates using the default component from DataBindingUtil.
   */
  public static FragmentComputeBias1Binding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComputeBias1Binding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_compute_bias1 through inflateInternal, attaching it to root only when
    // attachToRoot is true, and casts the result.
    return (FragmentComputeBias1Binding)ViewDataBinding.inflateInternal(inflater, com.brilator.views.sanhu.R.layout.fragment_compute_bias1, root, attachToRoot, component);
  }
}
