/*
 * Click handler that opens the Yams50 screen from the menu activity.
 */
package com.rentatix.troglodyte.yams;

import android.content.Intent;
import android.view.View;

public class Yams50Action implements View.OnClickListener {
	
	private YamsMenuActivity mainActivity;

    public Yams50Action(YamsMenuActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent yams50Intent = new Intent(mainActivity, Yams50Activity.class);
	    // Started for a result, so the menu can match the returning reply by its Yams50 request
	    // code.
	    mainActivity.startActivityForResult(yams50Intent, YamsMenuActivity.getRcYams50());
	    
    }
}
