/*
 * Builds a two-button message dialog for MainActivity. The text travels in the fragment's
 * arguments under the key "message", so the dialog must be created through newInstance.
 * onCreateDialog reads the text back and sends OK and Cancel to the host activity's handlers.
 */
package com.elnero.joist1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Message dialog of MainActivity: shows the given text, and its buttons hand back to the
 * activity's doPositiveClick and doNegativeClick.
 */
public class Fragment1 extends DialogFragment {

	static Fragment1 newInstance(String message) {
		Fragment1 fragment = new Fragment1();
		Bundle args = new Bundle();
		args.putString("message", message);
		// The message goes in the arguments rather than a field because the framework keeps a
		// fragment's arguments when it re-creates the fragment.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(getArguments().getString("message"))
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// Both click handlers cast the host to MainActivity, so any other host
					// activity throws ClassCastException when a button is pressed.
					public void onClick(DialogInterface dialog, int whichButton) {
						((MainActivity) getActivity()).doPositiveClick();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						((MainActivity) getActivity()).doNegativeClick();
					}
				}).create();
	}
}
