/*
 * Runs the timed dice screen: five die images each get a click handler bound to an index from 0 to
 * 4, a roll button gets its own handler, and an ad banner, a navigation drawer and a Google Play
 * Games client are set up. The getters hand the live views and arrays to the action objects that
 * receive this activity. The two sign-in flags come in as intent extras, are passed on with every
 * screen switch and are returned as the result on Back. onStart connects only when the flags allow
 * it, onStop always disconnects, and the connection callbacks switch drawer row 13 between sign-in
 * and sign-out. endPart submits the score and then shows a replay dialog whose two buttons either
 * restart this screen or open the menu.
 */
package com.rentatix.troglodyte.yams;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.ArrayList;

/**
 * Receives the Games client connection callbacks, clicks on the drawer button, and the two button
 * callbacks of the replay dialog.
 */
public class YamsChronoActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener,
        RePlay.RePlayListener{

    private ImageButton buttonLancerDes;
    private TextView textViewChronometer;
    /**
     * Both per-die arrays get five slots in onCreate, one per die, and are only reachable from
     * outside through their getters.
     */
    private int[] tabResJesDes;
    private int[] tabResDrawingDes;

    private ImageView imageViewDes1;
    private ImageView imageViewDes2;
    private ImageView imageViewDes3;
    private ImageView imageViewDes4;
    private ImageView imageViewDes5;
    /**
     * Holds the same five views as the single fields, in the order 0 to 4 that matches the index
     * given to each die click handler.
     */
    private ImageView[] tabImageViewDes ;
    /**
     * Twelve drawable ids: des_1 sits at index 0 and des_12 at index 11.
     */
    private int[] tabDrawingDes;
    private TextView textNbrYamsChrono;
    private TextView textResNbrYamsChrono;

    // Drawer
    private DrawerLayout mDrawerLayout;
    private ListView     mDrawerList;
    /**
     * Backs the drawer list; its item 13 is the sign-in row that displayGoogleSignin rewrites.
     */
    private MyAdapter adapter;
    private ImageButton imgButtonDrawer;

    // Drawer List Clicks
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            selectItem(position);
        }
    }
    private ArrayList<Model> adapterList;

    // Mother Activity
    Intent iMother;

    // Google Client
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set while a sign-in resolution is under way so later failures are ignored; cleared when the
     * RC_SIGN_IN result arrives or when no resolution could start.
     */
    private boolean mResolvingConnectionFailure = false;
    private boolean mAutoStartSignInFlow;
    /**
     * Set to true by signing out from the drawer and to false by signing in there, and forwarded
     * with every screen switch.
     */
    private boolean mExplicitSignOut;
    /**
     * The request code of the sign-in resolution, checked in onActivityResult.
     */
    private static int RC_SIGN_IN = 9001;
    /**
     * These two codes only tag the leaderboard and achievement screens; onActivityResult does not
     * act on them.
     */
    private static final int REQUEST_LEADERBOARD = 5001;
    private static final int REQUEST_ACHIEVEMENTS = 5002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yams_chrono);

        // Ad Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The emulator and the device id from resources are marked as test devices for this ad
        // request.
        AdRequest adRequestB = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mAdView.loadAd(adRequestB);

        buttonLancerDes = (ImageButton)findViewById(R.id.buttonLancerDes);
        buttonLancerDes.setOnClickListener(new LancerDesYamsChronoAction(this));

        textViewChronometer = (TextView)findViewById(R.id.textViewChronometer);

        // Des
        tabResJesDes = new int[5];
        tabResDrawingDes = new int[5];
        imageViewDes1 = (ImageView) findViewById(R.id.img1);
        // Each die view gets its own handler built with its index, from 0 for img1 to 4 for img5.
        imageViewDes1.setOnClickListener(new JesDesYamsChronoAction(0,this));
        imageViewDes2  = (ImageView)findViewById(R.id.img2);
        imageViewDes2.setOnClickListener(new JesDesYamsChronoAction(1,this));
        imageViewDes3  = (ImageView)findViewById(R.id.img3);
        imageViewDes3.setOnClickListener(new JesDesYamsChronoAction(2,this));
        imageViewDes4  = (ImageView) findViewById(R.id.img4);
        imageViewDes4.setOnClickListener(new JesDesYamsChronoAction(3, this));
        imageViewDes5  = (ImageView)findViewById(R.id.img5);
        imageViewDes5.setOnClickListener(new JesDesYamsChronoAction(4,this));
        tabImageViewDes = new ImageView[5];
        tabImageViewDes[0] = imageViewDes1;
        tabImageViewDes[1] = imageViewDes2;
        tabImageViewDes[2] = imageViewDes3;
        tabImageViewDes[3] = imageViewDes4;
        tabImageViewDes[4] = imageViewDes5;
        tabDrawingDes = new int[12];
        tabDrawingDes[0] = R.drawable.des_1;
        tabDrawingDes[1] = R.drawable.des_2;
        tabDrawingDes[2] = R.drawable.des_3;
        tabDrawingDes[3] = R.drawable.des_4;
        tabDrawingDes[4] = R.drawable.des_5;
        tabDrawingDes[5] = R.drawable.des_6;
        tabDrawingDes[6] = R.drawable.des_7;
        tabDrawingDes[7] = R.drawable.des_8;
        tabDrawingDes[8] = R.drawable.des_9;
        tabDrawingDes[9] = R.drawable.des_10;
        tabDrawingDes[10] = R.drawable.des_11;
        tabDrawingDes[11] = R.drawable.des_12;

        // Score
        textNbrYamsChrono = (TextView)findViewById(R.id.textNbrYamsChrono);
        textResNbrYamsChrono = (TextView)findViewById(R.id.textResNbrYamsChrono);

        // Mother Intent settings
        iMother = getIntent();
        // If the caller passed no extras, both flags default to true, so onStart does not connect
        // (true && !true is false) until row 13 is tapped.
        mAutoStartSignInFlow = iMother.getBooleanExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, true);
        mExplicitSignOut = iMother.getBooleanExtra(YamsMenuActivity.EXPLICITSIGNOUT, true);

        // ListView and Adapter for Drawer
        adapterList = generateData();
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        adapter = new MyAdapter(this, adapterList);
        mDrawerList = (ListView)findViewById(R.id.left_drawer);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // GoogleApiClient
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        // Start Drawer Button
        imgButtonDrawer = (ImageButton)findViewById(R.id.drawer_button);
        imgButtonDrawer.setOnClickListener(this);
    }

    /**
     * Builds 14 rows at positions 0 to 13: title-only headers at 0, 4, 8, 10 and 12, the game
     * choices at 1 to 3, leaderboards at 5 to 7, achievements at 9, the rules text at 11 and the
     * sign-in row at 13.
     */
    private ArrayList<Model> generateData(){
        ArrayList<Model> models = new ArrayList<>();
        models.add(new Model(getString(R.string.play)));
        models.add(new Model(R.drawable.des_12, getString(R.string.yams_classique)));
        models.add(new Model(R.drawable.des_6_bleu, getString(R.string.yams_50)));
        models.add(new Model(R.drawable.des_6,getString(R.string.yams_chrono)));
        models.add(new Model(getString(R.string.scores)));
        models.add(new Model(R.drawable.games_leaderboards_green, getString(R.string.yams_classique)));
        models.add(new Model(R.drawable.games_leaderboards_green, getString(R.string.yams_50)));
        models.add(new Model(R.drawable.games_leaderboards_green, getString(R.string.yams_chrono)));
        models.add(new Model(getString(R.string.achievements)));
        models.add(new Model(R.drawable.games_achievements_green, getString(R.string.achievements)));
        models.add(new Model(getString(R.string.rules)));
        models.add(new Model(getString(R.string.rulesTxt1) + "\n\n"+ getString(R.string.rulesTxt16) + "\n\n" + getString(R.string.rulesTxt1) + "\n\n" + getString(R.string.rulesTxt17),1));
        models.add(new Model(getString(R.string.googleplay)));
        models.add(new Model(R.drawable.google_signin,getString(R.string.signin_button_text)));
        return models;
    }

    /**
     * true puts the sign-in icon and label on row 13, false the sign-out ones; the row is changed
     * in place and then redrawn.
     */
    private void displayGoogleSignin(boolean viewGoogleSignIn){
        String newTitle = "";
        int newDraw = 0;
        if (viewGoogleSignIn){
            newDraw = R.drawable.google_signin;
            newTitle = getString(R.string.signin_button_text);
        } else {
            newDraw = R.drawable.google_signout;
            newTitle = getString(R.string.signout_button_text);
        }
        adapter.getItem(13).setIcon(newDraw); // new icon
        adapter.getItem(13).setTitle(newTitle);  // new title
        // Setting the same adapter again makes the list rebuild its rows so the edited row shows.
        mDrawerList.setAdapter(adapter);   // refresh the adapter
    }

    /**
     * Positions 1 to 3 close this screen and start a game screen with both sign-in flags; position
     * 3 starts a fresh copy of this screen. Positions 5 to 7 and 9 open Games screens, and 13
     * switches the sign-in state. Any other row does nothing, and the drawer stays open.
     */
    private void selectItem(int position) {
        if (position == 1) {
            mDrawerLayout.closeDrawer(mDrawerList);
            finish();
            Intent yamsClassiqueIntent = new Intent(this, YamsClassiqueActivity.class);
            yamsClassiqueIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
            yamsClassiqueIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
            startActivity(yamsClassiqueIntent);
        } else if (position == 2) {
            mDrawerLayout.closeDrawer(mDrawerList);
            finish();
            Intent yams50Intent = new Intent(this, Yams50Activity.class);
            yams50Intent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
            yams50Intent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
            startActivity(yams50Intent);
        } else if (position == 3) {
            mDrawerLayout.closeDrawer(mDrawerList);
            finish();
            Intent yamsChronoIntent = new Intent(this, YamsChronoActivity.class);
            yamsChronoIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
            yamsChronoIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
            startActivity(yamsChronoIntent);
        } else if (position == 5){
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYamsClassiqueRequested();
        } else if (position == 6){
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYams50Requested();
        } else if (position == 7){
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYamsChronoRequested();
        } else if (position == 9){
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowAchievementsRequested();
        } else if (position == 13){
            mDrawerLayout.closeDrawer(mDrawerList);
            // Signing out sets the flag first so onStart will not reconnect; signing in clears it
            // so that onConnectionFailed starts a resolution instead of only showing the sign-in
            // row, and onConnected then shows sign-out.
            if (isSignedIn()) {
                mExplicitSignOut = true;
                mGoogleApiClient.disconnect();
                displayGoogleSignin(true);
            } else {
                mExplicitSignOut = false;
                mGoogleApiClient.connect();
            }
        }
    }
    /**
     * Each of these request methods opens the Games screen only while connected and otherwise
     * shows a simple dialog.
     */
    public void onShowLeaderboardsYamsClassiqueRequested() {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                            getString(R.string.leaderboard_score_maxi_yams_classique)),
                    REQUEST_LEADERBOARD);
        } else {
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
        }
    }
    public void onShowLeaderboardsYams50Requested() {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                            getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50)),
                    REQUEST_LEADERBOARD);
        } else {
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
        }
    }
    public void onShowLeaderboardsYamsChronoRequested() {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                            getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono)),
                    REQUEST_LEADERBOARD);
        } else {
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
        }
    }
    public void onShowAchievementsRequested() {
        if (isSignedIn()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
        } else {
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.achievements_not_available)).show();
        }
    }
    /**
     * True only when the client exists and reports a live connection.
     */
    private boolean isSignedIn() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    /**
     * Records the score with Games first, then shows the replay dialog for the same score.
     */
    public void endPart(int score){
        recordNbrYamsChrono(score);
        showNoticeDialog(score);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // S'il n'y entre aucun élément dans menu, le menu ne se déploie pas au touch
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on each pause, through a static method of the roll button's handler class.
        LancerDesYamsChronoAction.refreshChrono();
    }


    @Override
    public void onConnected(Bundle bundle) {
        displayGoogleSignin(false);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is simply reopened.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // With the default flags (both true), mExplicitSignOut && !mAutoStartSignInFlow is false,
        // so a failure goes on to a resolution; only after an explicit sign-out with auto start
        // off does it just show the sign-in row.
        if (mResolvingConnectionFailure) {
            // Already resolving
            return;
        }

        // If the sign in button was clicked or if auto sign-in is enabled,
        // launch the sign-in flow
        if (mExplicitSignOut && !mAutoStartSignInFlow) {
            displayGoogleSignin(true);
            return;
        }

        mResolvingConnectionFailure = true;

        // Attempt to resolve the connection failure using BaseGameUtils.
        // The R.string.signin_other_error value should reference a generic
        // error string in your strings.xml file, such as "There was
        // an issue with sign-in, please try again later."
        if (!BaseGameUtils.resolveConnectionFailure(this,
                mGoogleApiClient, connectionResult,
                RC_SIGN_IN, getString(R.string.signin_other_error))) {
            // No resolution could start, so the guard is dropped and the next failure can try
            // again.
            mResolvingConnectionFailure = false;
        }
        // The sign-in row is shown whether or not a resolution started; onConnected replaces it on
        // success.
        displayGoogleSignin(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.drawer_button) {
            mDrawerLayout.openDrawer(mDrawerList);
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Restarts this screen with the current sign-in flags.
        finish();
        Intent yamsChronoIntent = new Intent(this, YamsChronoActivity.class);
        yamsChronoIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
        yamsChronoIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
        startActivity(yamsChronoIntent);
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        // Opens the menu as a new activity that carries the flags as extras, rather than returning
        // them as a result.
        finish();
        Intent yamsMenuIntent = new Intent(this, YamsMenuActivity.class);
        yamsMenuIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
        yamsMenuIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
        startActivity(yamsMenuIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Only the sign-in resolution is handled; on RESULT_OK the client connects again, and any
        // other result shows the failure dialog.
        if (requestCode == RC_SIGN_IN) {
            mResolvingConnectionFailure = false;
            if (resultCode == RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_failure);
            }
        }
    }

    public void tToast(String text){
        Toast myToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        // Centered, shifted by 1 horizontally and 16 vertically.
        myToast.setGravity(Gravity.CENTER,1,16);
        myToast.show();
    }

    /**
     * Shows txt in the toast_layout view, centered vertically, for the short duration.
     */
    public void tCustomToast(String txt){
        // Inflate the Layout
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(txt);

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back first closes an open drawer; when the drawer is closed it returns both sign-in
        // flags to the caller with RESULT_OK and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                mDrawerLayout.closeDrawer(mDrawerList);
            } else {
                // Backs to MainActivity with Result and set the Sign In response
                Intent result = new Intent();
                result.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
                result.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
                setResult(RESULT_OK, result);
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        // The client is disconnected on every stop; onStart reconnects only if the flags allow it.
        super.onStop();
        // On disconnect
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onStart() {
        // Google signin
        super.onStart();
        // Connects only when auto sign-in is on and the user has not signed out explicitly.
        if (mAutoStartSignInFlow && !mExplicitSignOut) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Does nothing unless connected. It submits nbrYams to the chrono leaderboard, and the
     * thresholds add achievements: 20 or more unlocks one and 25 or more a second, so a score of
     * 25 unlocks both.
     */
    public void recordNbrYamsChrono(int nbrYams){
        if (isSignedIn()) {
            Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono));
            Games.Leaderboards.submitScore(mGoogleApiClient,
                    getResources().getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono),
                    nbrYams);
            if (nbrYams > 19){
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_le_clickeur_fou));
            }
            if (nbrYams > 24){
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_le_briseur_dcran));
            }
        }
    }

    /**
     * The score goes to the dialog under the argument key "score", and the fragment is shown with
     * the tag "restart".
     */
    public void showNoticeDialog(int myScore) {
        // Create an instance of the dialog fragment and show it
        DialogFragment st = new RePlay();
        // Get my score
        Bundle args = new Bundle();
        args.putInt("score", myScore);
        st.setArguments(args);
        st.show(getFragmentManager(), "restart");
    }

    /**
     * These getters return the activity's own objects, so changes made through them show on this
     * screen.
     */
    public TextView getTextViewChronometer() {
        return textViewChronometer;
    }

    public int[] getTabResJesDes() {
        return tabResJesDes;
    }

    public ImageView getImageViewDes1() {
        return imageViewDes1;
    }

    public ImageView getImageViewDes2() {
        return imageViewDes2;
    }

    public ImageView getImageViewDes3() {
        return imageViewDes3;
    }

    public ImageView getImageViewDes4() {
        return imageViewDes4;
    }

    public ImageView getImageViewDes5() {
        return imageViewDes5;
    }

    public ImageView[] getTabImageViewDes() {
        return tabImageViewDes;
    }

    public int[] getTabResDrawingDes() {
        return tabResDrawingDes;
    }

    public int[] getTabDrawingDes() {
        return tabDrawingDes;
    }

    public TextView getTextResNbrYamsChrono() {
        return textResNbrYamsChrono;
    }

    public ImageButton getButtonLancerDes() {
        return buttonLancerDes;
    }
}
