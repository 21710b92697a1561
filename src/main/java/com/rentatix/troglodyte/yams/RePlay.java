package com.rentatix.troglodyte.yams;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * End-of-game dialog that shows the score and asks about replaying. Yes and no are passed to the
 * host activity.
 */
public class RePlay extends DialogFragment {

	RePlayListener mListener;

	// la variable suivante sert à afficher le score final dans la boite de dialogue
	private int score;

	// Implementer interface pour le dialog box
	public interface RePlayListener {
		public void onDialogPositiveClick(DialogFragment dialog);

		public void onDialogNegativeClick(DialogFragment dialog);
	}

	/**
	 * The host must implement RePlayListener. The cast is checked on attach, so a wrong host fails
	 * here and not at the first button click.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Vérifier si l'activity hôte implémente l'interface de rappel
		try {
			// Instancier le but de notre interface
			mListener = (RePlayListener) activity;
		} catch (ClassCastException e) {
			// ClassCastException implémenter l'activity host
			throw new ClassCastException(activity.toString()
					+ " must implement RePlay");
		}
	}

	// Creation DialogFragment
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Needs arguments holding "score". Without arguments getArguments returns null, and a
		// missing key reads as 0.
		score = this.getArguments().getInt("score");

		AlertDialog.Builder dialogBoxMultiChoice = new AlertDialog.Builder(
				getActivity());

		dialogBoxMultiChoice.setTitle(R.string.finpartie4);
		dialogBoxMultiChoice.setIcon(R.drawable.pos_des_6);
		// Message: text1, score, text2, a blank line, then text3.
		String finPartie = getString(R.string.finpartie1) + " "
				+ Integer.toString(score) + " " + getString(R.string.finpartie2)
				+ "\n" + "\n" + getString(R.string.finpartie3);
		dialogBoxMultiChoice.setMessage(finPartie);
		// Both buttons call mListener, which is set in onAttach.
		dialogBoxMultiChoice.setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// passe information via l'interface
						mListener.onDialogPositiveClick(RePlay.this);
					}
				});
		dialogBoxMultiChoice.setNegativeButton(R.string.no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// passe information via l'interface
						mListener.onDialogNegativeClick(RePlay.this);
					}
				});
		return dialogBoxMultiChoice.create();
	}
}
