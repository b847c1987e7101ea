/*
 * A DialogFragment that builds its dialog with the base class's default onCreateDialog and adds
 * nothing of its own.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class MarkerSurroundDialog extends DialogFragment {

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

		return super.onCreateDialog(savedInstanceState);
	}
}
