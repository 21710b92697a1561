/*
 * Closes the classic game screen when its dialog button is pressed, by calling finish().
 */
package com.rentatix.troglodyte.yams;

import android.content.DialogInterface;

public class QuitterAction implements DialogInterface.OnClickListener {

	private YamsClassiqueActivity yamsClassiqueActivity;

	public QuitterAction(YamsClassiqueActivity yamsClassiqueActivity) {
		this.yamsClassiqueActivity = yamsClassiqueActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		yamsClassiqueActivity.finish();
	}

}
