/*
 * Click listener on the menu that opens the chrono game screen through startActivityForResult,
 * using the request code from getRcYamsChrono so the result returns to YamsMenuActivity.
 */
package com.rentatix.troglodyte.yams;

import android.content.Intent;
import android.view.View;

/**
 Ecouter le clique de lancement du jeu yams chrono
 */
public class YamsChronoAction implements View.OnClickListener {
    private YamsMenuActivity mainActivity;

    public YamsChronoAction(YamsMenuActivity mainActivity) {
	super();
	this.mainActivity = mainActivity;
    }

    public void onClick(View v) {
	Intent yamsChronoIntent = new Intent(mainActivity, YamsChronoActivity.class);
	mainActivity.startActivityForResult(yamsChronoIntent, YamsMenuActivity.getRcYamsChrono());
    }
}
