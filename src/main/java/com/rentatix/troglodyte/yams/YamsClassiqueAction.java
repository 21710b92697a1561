/*
 * Click handler that opens the classic game screen from the menu activity and waits for its result
 * under the menu's score request code.
 */
package com.rentatix.troglodyte.yams;

import android.content.Intent;
import android.view.View;

/* Lancement du Yams Classique */

public class YamsClassiqueAction implements View.OnClickListener {
    // Main activity
    private YamsMenuActivity mainActivity;

    public YamsClassiqueAction(YamsMenuActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent yamsClassiqueIntent = new Intent(mainActivity, YamsClassiqueActivity.class);

        mainActivity.startActivityForResult(yamsClassiqueIntent, YamsMenuActivity.getRcScore());
    }
}
