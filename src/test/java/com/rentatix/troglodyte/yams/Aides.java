package com.rentatix.troglodyte.yams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Gestes du joueur communs aux tests. */
final class Aides {

    private Aides() {
    }

    /** Un écran de jeu lancé comme le menu le lance, connecté ou non à Play Jeux. */
    static <T extends Activity> T lancer(Class<T> classe, boolean connecte) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), classe)
                .putExtra(YamsMenuActivity.EXPLICITSIGNOUT, !connecte)
                .putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, true);
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    static ListView drawer(Activity activite) {
        return (ListView) activite.findViewById(R.id.left_drawer);
    }

    /** La ligne du drawer telle que l'adaptateur la dessine. */
    static View ligne(Activity activite, int position) {
        ListView liste = drawer(activite);
        return liste.getAdapter().getView(position, null, liste);
    }

    /** Touche la ligne du drawer à cette position. */
    static void toucherLigne(Activity activite, int position) {
        drawer(activite).performItemClick(ligne(activite, position), position, position);
    }

    static TextView titreLigne(Activity activite, int position) {
        return (TextView) ligne(activite, position).findViewById(R.id.item_title);
    }

    static int iconeLigne(Activity activite, int position) {
        return image((ImageView) ligne(activite, position).findViewById(R.id.item_icon));
    }

    static int image(ImageView vue) {
        return shadowOf(vue.getDrawable()).getCreatedFromResId();
    }

    static void ouvrirDrawer(Activity activite) {
        activite.findViewById(R.id.drawer_button).performClick();
        glisser(activite);
    }

    /** Le glissement du drawer jusqu'au bout : il ne bouge qu'en dessinant. */
    static void glisser(Activity activite) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activite.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void retour(Activity activite) {
        activite.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dernierMessage() {
        AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
        return dialogue == null ? null : String.valueOf(shadowOf(dialogue).getMessage());
    }

    /** Touche un bouton de la dernière boîte de dialogue ; son action passe par le fil principal. */
    static void repondre(int bouton) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(bouton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** La boîte de fin de partie (RePlay) affichée. */
    static AlertDialog finDePartie() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialogue = ShadowDialog.getLatestDialog();
        return dialogue instanceof AlertDialog && dialogue.isShowing() ? (AlertDialog) dialogue : null;
    }

    /** Laisse finir les fils d'animation des dés, puis passe leurs étapes sur le fil principal. */
    static void attendreAnimations() throws InterruptedException {
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
