/*
 * Runs one game of classic Yams on a single screen and links it to Google Play Games for sign-in,
 * leaderboards and achievements. onCreate finds every view, registers one listener object per die,
 * score button and control (each receives this activity), and exposes the views and game counters
 * through accessors, so game rules live in those listener classes while this class holds the
 * shared state. A side drawer built by generateData lets the player switch mode, open leaderboards
 * or achievements, read the rules and toggle sign-in; its positions are hard-wired in selectItem
 * and displayGoogleSignin. The sign-in flags travel in every Intent this activity starts or
 * returns, so the next screen follows the same connection policy, and endPart must be called once
 * per finished game to push the score and achievements before the replay dialog appears.
 */
package com.rentatix.troglodyte.yams;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
 * Activité principale du jeu de Yams classique.
 */
public class YamsClassiqueActivity extends Activity  implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,RePlay.RePlayListener{

    /**
     * Selection state shared with the listener objects through getChoixSelect/setChoixSelect and
     * getViewSelect/setViewSelect; it starts with nothing selected.
     */
    private boolean choixSelect = false;
    private View viewSelect = null;
    /**
     * Rolls left in the current turn; it starts at 3 and is used directly as an index into the
     * four-entry tabImageButtonLancerDes by getTabImageButtonLancerDes, so it must stay between 0
     * and 3.
     */
    private int nbr_jets = 3;
    /**
     * Count read by endPart to unlock the yams-count achievements; only setNbrYams changes it
     * here.
     */
    private int nbrYams = 0;
    /**
     * tabResJesDes and tabResDrawingDes each get five slots in onCreate, one per die image in
     * tabImageViewDes, and are handed out by reference so listeners write into them directly.
     */
    private int[] tabResJesDes;
    /**
     * Twelve die drawables, indexed 0 to 11.
     */
    private int[] tabDrawingDes;
    private ImageView[] tabImageViewDes;
    private int[] tabResDrawingDes;
    /**
     * Four roll-button images chosen by the number of remaining rolls, plus six images indexed 0
     * to 5 for the six face buttons.
     */
    private int[] tabImageButtonLancerDes;
    private int[] tabImageButtonPosDes;
    private AlertDialog.Builder bdQuitter;
    private AlertDialog.Builder bdRejouer;

    private ImageButton imageButtonDes1;
    private ImageButton imageButtonDes2;
    private ImageButton imageButtonDes3;
    private ImageButton imageButtonDes4;
    private ImageButton imageButtonDes5;
    private ImageButton imageButtonDes6;
    /**
     * Face buttons and their score labels are held both as named fields and as six-slot arrays,
     * index 0 for face 1 through index 5 for face 6, so the same view can be reached either way.
     */
    private ImageButton[] imageButtonDes;

    private TextView textResDes1;
    private TextView textResDes2;
    private TextView textResDes3;
    private TextView textResDes4;
    private TextView textResDes5;
    private TextView textResDes6;
    private TextView[] textResDes;

    private Button buttonPetiteSuite;
    private Button buttonGrandeSuite;
    private Button buttonBrelan;
    private Button buttonFull;
    private Button buttonCarre;
    private Button buttonYam;
    private Button buttonPlus;
    private Button buttonMoins;
    private Button buttonBonusYam;

    private TextView textResPetiteSuite;
    private TextView textResGrandeSuite;
    private TextView textResBrelan;
    private TextView textResFull;
    private TextView textResCarre;
    private TextView textResYam;
    private TextView textResPlus;
    private TextView textResMoins;
    private TextView textResBonusYam;
    private TextView textResTotal6Des;
    private TextView textResScore;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ArrayList<Model> adapterList;
    private MyAdapter adapter;
    
    private ImageButton imageButtonValiderDes;
    private ImageButton imgButtonDrawer;
    private ImageButton imageButtonLancerDes;

    private ImageView imageViewDes1;
    private ImageView imageViewDes2;
    private ImageView imageViewDes3;
    private ImageView imageViewDes4;
    private ImageView imageViewDes5;

    /**
     * Intent that started this activity; its extras seed the two sign-in flags below.
     */
    Intent iMother;
    
    /**
     * When true, onStart connects automatically, but only if mExplicitSignOut is false.
     */
    private boolean mAutoStartSignInFlow;
    /**
     * Set true when the player signs out from the drawer and false when they sign in; it blocks
     * the automatic connection in onStart and travels in every outgoing Intent.
     */
    private boolean mExplicitSignOut;
    
    private GoogleApiClient mGoogleApiClient;
    
    /**
     * Request code for the sign-in resolution screen; onActivityResult acts only on this code.
     */
    private static int RC_SIGN_IN = 9001;
    /**
     * Set while a connection-failure resolution is running, so onConnectionFailed does not start a
     * second one before onActivityResult clears it.
     */
    private boolean mResolvingConnectionFailure = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views exist only after setContentView, so every findViewById below depends on this
		// order.
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yams_classique);

        AdView adView = (AdView)this.findViewById(R.id.adView);
        // The emulator and the device id from resources are registered as test devices for this ad
        // request.
        AdRequest adRequestB = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.test_device_id)).build();
        adView.loadAd(adRequestB);

        imageButtonValiderDes = (ImageButton) findViewById(R.id.buttonValiderDes);
        imageButtonValiderDes.setOnClickListener(new ValiderDesAction(this));
        // Stays disabled at the start; enabling it is left to other game code.
        imageButtonValiderDes.setEnabled(false);

        imageButtonLancerDes = (ImageButton) findViewById(R.id.buttonLancerDes);
        imageButtonLancerDes.setOnClickListener(new LancerDesAction(this));

        tabImageButtonLancerDes = new int[4];
        tabImageButtonLancerDes[0] = R.drawable.lancer_des0;
        tabImageButtonLancerDes[1] = R.drawable.lancer_des1;
        tabImageButtonLancerDes[2] = R.drawable.lancer_des2;
        tabImageButtonLancerDes[3] = R.drawable.lancer_des3;

        tabImageButtonPosDes = new int[6];
        tabImageButtonPosDes[0] = R.drawable.pos_des_1;
        tabImageButtonPosDes[1] = R.drawable.pos_des_2;
        tabImageButtonPosDes[2] = R.drawable.pos_des_3;
        tabImageButtonPosDes[3] = R.drawable.pos_des_4;
        tabImageButtonPosDes[4] = R.drawable.pos_des_5;
        tabImageButtonPosDes[5] = R.drawable.pos_des_6;

        tabResJesDes = new int[5];
        tabResDrawingDes = new int[5];

        imageViewDes1 = (ImageView) findViewById(R.id.img1);
        // Die-image listeners receive a 0-based index (0 to 4), while the face-button DesAction
        // listeners below receive a 1-based face (1 to 6).
        imageViewDes1.setOnClickListener(new JesDesAction(0,this));

        imageViewDes2 = (ImageView) findViewById(R.id.img2);
        imageViewDes2.setOnClickListener(new JesDesAction(1,this));

        imageViewDes3 = (ImageView) findViewById(R.id.img3);
        imageViewDes3.setOnClickListener(new JesDesAction(2,this));

        imageViewDes4 = (ImageView) findViewById(R.id.img4);
        imageViewDes4.setOnClickListener(new JesDesAction(3,this));

        imageViewDes5 = (ImageView) findViewById(R.id.img5);
        imageViewDes5.setOnClickListener(new JesDesAction(4,this));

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

        imageButtonDes1 = (ImageButton) findViewById(R.id.buttonDes1);
        imageButtonDes1.setOnClickListener(new DesAction(this,1));

        imageButtonDes2 = (ImageButton) findViewById(R.id.buttonDes2);
        imageButtonDes2.setOnClickListener(new DesAction(this,2));

        imageButtonDes3 = (ImageButton) findViewById(R.id.buttonDes3);
        imageButtonDes3.setOnClickListener(new DesAction(this,3));

        imageButtonDes4 = (ImageButton) findViewById(R.id.buttonDes4);
        imageButtonDes4.setOnClickListener(new DesAction(this,4));

        imageButtonDes5 = (ImageButton) findViewById(R.id.buttonDes5);
        imageButtonDes5.setOnClickListener(new DesAction(this,5));

        imageButtonDes6 = (ImageButton) findViewById(R.id.buttonDes6);
        imageButtonDes6.setOnClickListener(new DesAction(this,6));

        imageButtonDes = new ImageButton[6];
        imageButtonDes[0] = imageButtonDes1;
        imageButtonDes[1] = imageButtonDes2;
        imageButtonDes[2] = imageButtonDes3;
        imageButtonDes[3] = imageButtonDes4;
        imageButtonDes[4] = imageButtonDes5;
        imageButtonDes[5] = imageButtonDes6;

        textResDes1 = (TextView) findViewById(R.id.textDes1);
        textResDes1.setBackgroundColor(Color.TRANSPARENT);

        textResDes2 = (TextView) findViewById(R.id.textDes2);
        textResDes2.setBackgroundColor(Color.TRANSPARENT);

        textResDes3 = (TextView) findViewById(R.id.textDes3);
        textResDes3.setBackgroundColor(Color.TRANSPARENT);

        textResDes4 = (TextView) findViewById(R.id.textDes4);
        textResDes4.setBackgroundColor(Color.TRANSPARENT);

        textResDes5 = (TextView) findViewById(R.id.textDes5);
        textResDes5.setBackgroundColor(Color.TRANSPARENT);

        textResDes6 = (TextView) findViewById(R.id.textDes6);
        textResDes6.setBackgroundColor(Color.TRANSPARENT);

        textResDes = new TextView[6];
        textResDes[0] = textResDes1;
        textResDes[1] = textResDes2;
        textResDes[2] = textResDes3;
        textResDes[3] = textResDes4;
        textResDes[4] = textResDes5;
        textResDes[5] = textResDes6;

        buttonPetiteSuite = (Button) findViewById(R.id.buttonPetiteSuite);
        buttonPetiteSuite.setOnClickListener(new PetiteSuiteAction(this));

        buttonGrandeSuite = (Button) findViewById(R.id.buttonGrandeSuite);
        buttonGrandeSuite.setOnClickListener(new GrandeSuiteAction(this));

        buttonBrelan = (Button) findViewById(R.id.buttonBrelan);
        buttonBrelan.setOnClickListener(new BrelanAction(this));

        buttonFull = (Button) findViewById(R.id.buttonFull);
        buttonFull.setOnClickListener(new FullAction(this));

        buttonCarre = (Button) findViewById(R.id.buttonCarre);
        buttonCarre.setOnClickListener(new CarreAction(this));

        buttonPlus = (Button) findViewById(R.id.buttonPlus);
        buttonPlus.setOnClickListener(new PlusAction(this));

        buttonMoins = (Button) findViewById(R.id.buttonMoins);
        buttonMoins.setOnClickListener(new MoinsAction(this));

        buttonYam = (Button) findViewById(R.id.buttonYam);
        buttonYam.setOnClickListener(new YamAction(this));

        buttonBonusYam = (Button) findViewById(R.id.buttonBonusYam);
        buttonBonusYam.setOnClickListener(new BonusYamAction(this));

        textResPetiteSuite= (TextView) findViewById(R.id.textResPetiteSuite);
        textResGrandeSuite= (TextView) findViewById(R.id.textResGrandeSuite);
        textResBrelan= (TextView) findViewById(R.id.textResBrelan);
        textResFull= (TextView) findViewById(R.id.textResFull);
        textResCarre= (TextView) findViewById(R.id.textResCarre);
        textResYam= (TextView) findViewById(R.id.textResYam);
        textResPlus= (TextView) findViewById(R.id.textResPlus);
        textResMoins= (TextView) findViewById(R.id.textResMoins);
        textResBonusYam= (TextView) findViewById(R.id.textResBonusYam);
        textResTotal6Des= (TextView) findViewById(R.id.textResTotal6Des);
        textResScore= (TextView) findViewById(R.id.textResScore);

        bdQuitter = new AlertDialog.Builder(this);
        bdQuitter.setMessage(R.string.conf_quitter);
        bdQuitter.setPositiveButton("Oui", new QuitterAction(this));
        bdQuitter.setNeutralButton("Non",null);
        // The builders are kept, not the dialogs, so each show() from the options menu builds a
        // fresh dialog; "Non" has no listener and just closes it.
        bdQuitter.setCancelable(true);

        bdRejouer = new AlertDialog.Builder(this);
        bdRejouer.setMessage(R.string.conf_rejouer);
        bdRejouer.setPositiveButton("Oui", new NouvellePartieAction(this));
        bdRejouer.setNeutralButton("Non",null);
        bdRejouer.setCancelable(true);

        imgButtonDrawer = (ImageButton) findViewById(R.id.drawer_button);
        imgButtonDrawer.setOnClickListener(this);
        
        iMother = this.getIntent();
        
        // Both extras default to true, so an Intent without them leaves the player counted as
        // signed out and onStart will not connect.
        mAutoStartSignInFlow = iMother.getBooleanExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW,true);
        mExplicitSignOut = iMother.getBooleanExtra(YamsMenuActivity.EXPLICITSIGNOUT,true);

        // The drawer data must exist before the adapter is built, and the adapter before the
        // ListView receives it.
        adapterList = generateData();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        adapter = new MyAdapter(this,adapterList);

        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        mDrawerList.setAdapter(adapter);

        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        
        // The client is only built here; the first connect happens in onStart or from the drawer,
        // which run after onCreate.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(Games.API)
        .addScope(Games.SCOPE_GAMES)
        .build();
	}
	
	/**
	 * Forwards the tapped row position to selectItem, which decides the action from the position
	 * alone.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            selectItem(position);
        }
    }

	/**
	 * Methode qui genere les items de la liste du drawer.
	 * @return la liste des items du menu du drawer
	 */
    private ArrayList<Model> generateData() {
        // Produces fourteen rows whose order fixes the positions that selectItem and
        // displayGoogleSignin use: headers at 0, 4, 8, 10 and 12 and the long rules text at 11
        // have no action; 1 to 3 switch game mode, 5 to 7 open leaderboards, 9 opens achievements,
        // and 13 is the sign-in toggle.
        ArrayList<Model> models = new ArrayList<Model>();
        models.add(new Model(getString(R.string.play)));
        models.add(new Model(R.drawable.des_12,getString(R.string.yams_classique)));
        models.add(new Model(R.drawable.des_6_bleu,getString(R.string.yams_50)));
        models.add(new Model(R.drawable.des_6,getString(R.string.yams_chrono)));
        models.add(new Model(getString(R.string.scores)));
        models.add(new Model(R.drawable.games_leaderboards_green,getString(R.string.yams_classique)));
        models.add(new Model(R.drawable.games_leaderboards_green,getString(R.string.yams_50)));
        models.add(new Model(R.drawable.games_leaderboards_green,getString(R.string.yams_chrono)));
        models.add(new Model(getString(R.string.achievements)));
        models.add(new Model(R.drawable.games_achievements_green,getString(R.string.achievements)));
        models.add(new Model(getString(R.string.rules)));
        // Joins the rule strings with blank lines into one row; the trailing 1 selects a different
        // Model constructor than the header and icon rows.
        models.add(new Model(getString(R.string.rulesTxt1) + "\n\n" + getString(R.string.rulesTxt2) + "\n\n" + getString(R.string.rulesTxt1)
        		+ "\n\n" + getString(R.string.rulesTxt3) + "\n\n" + getString(R.string.rulesTxt4) + "\n\n" + getString(R.string.rulesTxt5)
        		+ "\n\n" + getString(R.string.rulesTxt6) + "\n\n" + getString(R.string.rulesTxt7) + "\n\n" + getString(R.string.rulesTxt8)
        		+ "\n\n" + getString(R.string.rulesTxt9) + "\n\n" + getString(R.string.rulesTxt10) + "\n\n" + getString(R.string.rulesTxt11)
        		+ "\n\n" + getString(R.string.rulesTxt12) + "\n\n" + getString(R.string.rulesTxt13),1));
        models.add(new Model(getString(R.string.googleplay)));
        models.add(new Model(R.drawable.google_signin,getString(R.string.signin_button_text)));
        return models;
    }

    /**
     * Methode qui permet de changer le layout du login/logout du service GooglePlay.
     * @param viewGoogleSignIn pour savoir si le layout doit etre signin ou signout
     */
    private void displayGoogleSignin(boolean viewGoogleSignIn){
        // Rewrites the last drawer row (index 13) in place, showing the sign-in icon and text when
        // viewGoogleSignIn is true and the sign-out ones otherwise, then sets the adapter again so
        // the list redraws the changed row.
        int newDraw;
        String newTitle;
        if(viewGoogleSignIn){
            newDraw=R.drawable.google_signin;
            newTitle=getString(R.string.signin_button_text);
        } else {
            newDraw=R.drawable.google_signout;
            newTitle=getString(R.string.signout_button_text);
        }
        adapter.getItem(13).setIcon(newDraw);
        adapter.getItem(13).setTitle(newTitle);
        mDrawerList.setAdapter(adapter);
    }

	/**
	 * Methode , gestionnaire d'action , qui realise une action en fonction de l'item selectionne du drawer.
	 * @param position la position de l'item selectionne
	 */
	private void selectItem(int position) {
        // Each mode switch closes the drawer, finishes this activity and starts the chosen one
        // with both sign-in flags; position 1 starts a fresh copy of this same activity, which
        // amounts to a new game.
        if (position==1) {

            mDrawerLayout.closeDrawer(mDrawerList);
            this.finish();
            Intent yamsClassiqueIntent = new Intent(this, YamsClassiqueActivity.class);
            yamsClassiqueIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
            yamsClassiqueIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
            startActivity(yamsClassiqueIntent);

        } else if (position==2){

            mDrawerLayout.closeDrawer(mDrawerList);
            this.finish();
            Intent yams50Intent = new Intent(this, Yams50Activity.class);
            yams50Intent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
            yams50Intent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
            startActivity(yams50Intent);

        } else if (position==3){

            mDrawerLayout.closeDrawer(mDrawerList);
            this.finish();
            Intent yamsChronoIntent = new Intent(this, YamsChronoActivity.class);
            yamsChronoIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
            yamsChronoIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
            startActivity(yamsChronoIntent);

        } else if (position==5){

            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYamsClassiqueRequested();

        } else if (position==6){

            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYams50Requested();

        } else if (position==7){

            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYamsChronoRequested();

        } else if (position==9) {

            mDrawerLayout.closeDrawer(mDrawerList);
            onShowAchievementsRequested();

        } else if (position==13) {

            mDrawerLayout.closeDrawer(mDrawerList);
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

    @Override
    public void onClick(View view) {

        // Only the drawer button uses this activity as its click listener; any other id is
        // ignored.
        if (view.getId() == R.id.drawer_button) {
            mDrawerLayout.openDrawer(mDrawerList);
        }

    }

    /**
     * Called by the RePlay dialog shown at the end of a game: the positive choice restarts this
     * activity with the current sign-in flags.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        this.finish();
        Intent yamsClassiqueIntent = new Intent(this, YamsClassiqueActivity.class);
        yamsClassiqueIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
        yamsClassiqueIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
        startActivity(yamsClassiqueIntent);
        
    }

    /**
     * The negative choice of the replay dialog leaves the game for the menu activity, again
     * passing both sign-in flags along.
     */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        this.finish();
        Intent yamsMenuIntent = new Intent(this, YamsMenuActivity.class);
        yamsMenuIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
        yamsMenuIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
        startActivity(yamsMenuIntent);
    }
    
    /**
     * Request codes for the Play Games screens; onActivityResult does nothing for them, so
     * returning from those screens changes no state.
     */
    private static final int REQUEST_LEADERBOARD = 5001;
    private static final int REQUEST_ACHIEVEMENTS = 5002;

    /**
     * Opens the classic-mode leaderboard when connected; otherwise shows a dialog telling the
     * player leaderboards are unavailable.
     */
    public void onShowLeaderboardsYamsClassiqueRequested() {
        
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                    getString(R.string.leaderboard_score_maxi_yams_classique)),
                    REQUEST_LEADERBOARD);
        } else {
            BaseGameUtils.makeSimpleDialog(this,getString(R.string.leaderboards_not_available)).show();
        }

    }
    
    /**
     * Same pattern as the classic leaderboard, for the leaderboard id of the 50 mode.
     */
    public void onShowLeaderboardsYams50Requested() {
    
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                    getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50)),
                    REQUEST_LEADERBOARD);
        } else {
            BaseGameUtils.makeSimpleDialog(this,getString(R.string.leaderboards_not_available)).show();
        }

    }
    
    /**
     * Same pattern, for the leaderboard id of the chrono mode.
     */
    public void onShowLeaderboardsYamsChronoRequested() {
    
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                    getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono)),
                    REQUEST_LEADERBOARD);
        } else {
            BaseGameUtils.makeSimpleDialog(this,getString(R.string.leaderboards_not_available)).show();
        }
    }
    /**
     * Opens the achievements screen when connected; otherwise shows an achievements-unavailable
     * dialog.
     */
    public void onShowAchievementsRequested() {
        
        if (isSignedIn()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient),
                    REQUEST_ACHIEVEMENTS);
        } else {
            BaseGameUtils.makeSimpleDialog(this,getString(R.string.achievements_not_available)).show();
        }

    }

    /**
     * Counts as signed in only when the client exists and is currently connected; a connection
     * still in progress returns false.
     */
    private boolean isSignedIn() {
        return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent intent) {
        
        // Clears the resolving flag whatever the outcome so a later failure can be resolved again;
        // on success it retries the connection, otherwise it shows the sign-in failure message.
        if (requestCode == RC_SIGN_IN) {
            mResolvingConnectionFailure = false;
            if (resultCode == RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this,requestCode,resultCode, R.string.signin_failure);
            }
        }

    }

    /**
     * Long toast centred on screen, shifted by the given x and y offsets.
     */
    public void tToast(String text) {
        // Toast
        Toast myToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        // Ajustement de la Toast au centre de l'ecran
        myToast.setGravity(Gravity.CENTER, 1, 16);
        myToast.show();
    }

    public void tCustomToast(String txt){
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the custom toast layout, puts the text in its text view, and shows it as a
        // short toast centred vertically.
        View layout = inflater.inflate(R.layout.
                toast_layout,(ViewGroup) findViewById(R.id.toast_layout_root));
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(txt);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the open drawer first; otherwise it returns RESULT_OK with both sign-in
        // flags to the caller and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                mDrawerLayout.closeDrawer(mDrawerList);
            } else {
                Intent result = new Intent();
                result.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
                result.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, mAutoStartSignInFlow);
                this.setResult(RESULT_OK, result);
                this.finish();
            }

        }
        // Returns false for every key, including back, so the event is never reported as handled.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects whenever the activity stops; onStart reconnects only under the same policy.
        mGoogleApiClient.disconnect();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Connects only when auto sign-in is on and the player has not signed out: true and false
        // connects, while any explicit sign-out stays disconnected.
        if (mAutoStartSignInFlow && !mExplicitSignOut) {
            mGoogleApiClient.connect();
        }

    }

    /**
     * Methode qui enregistre le score a la fin de la partie, si connecte au service GooglePlay.
     * De plus, le test et l'appel (si vrai) des methodes de verrouillages d'achievements s'effectue.
     * @param score le score du joueur
     */
    public void endPart(int score) {
        // Score and achievement updates come before the replay dialog, and each of them does
        // nothing when not connected; nbrYams and the six face labels must hold their final values
        // when this is called.
        recordScore(score);
        updateAchievementsNombreYams(nbrYams);
        boolean bAllCarre = isAllCarre();
        updateAchievementsAllCarre(bAllCarre);
        updateAchievementNbrParties();
        updateAchievementScoresYamsClassique(score);
        showNoticeDialog(score);
    }
    /**
     * Methode qui teste si les des sont tous des carres.
     * @return true si on a fait des carre avec les 6 des , false sinon
     */
    private boolean isAllCarre() {
        // Each face label must parse as an integer greater than three times its face value,
        // meaning four or more of that face: face 4 needs above 12, so 16 passes and 12 fails. The
        // && stops at the first failing face, and a non-numeric label throws
        // NumberFormatException.
        return  Integer.parseInt((String) getTextResDes1().getText())>3 &&
                Integer.parseInt((String) getTextResDes2().getText())>6 &&
                Integer.parseInt((String) getTextResDes3().getText())>9 &&
                Integer.parseInt((String) getTextResDes4().getText())>12 &&
                Integer.parseInt((String) getTextResDes5().getText())>15 &&
                Integer.parseInt((String) getTextResDes6().getText())>18;
    }   

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that carries the quit and replay actions handled below.
        getMenuInflater().inflate(R.menu.yams_classique, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Quit and replay each ask for confirmation first; the chosen action runs in QuitterAction
        // or NouvellePartieAction.
        if (item.getItemId() == R.id.action_quitter) {
            bdQuitter.show();
        } else if (item.getItemId() == R.id.action_rejouer) {
            bdRejouer.show();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onConnected(Bundle arg0) {
        // Once connected, the drawer row switches to sign-out.
        displayGoogleSignin(false);
    }

    @Override
    public void onConnectionSuspended(int arg0) {
        // A suspended connection is reconnected immediately, with no retry limit.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        
        // Ignores failures that arrive while a resolution is already running.
        if (mResolvingConnectionFailure) {
            return;
        }

        // Attempts a resolution unless the player signed out with auto sign-in off; when
        // BaseGameUtils cannot start it, the flag is reset at once so the next failure is handled.
        if (!mExplicitSignOut || mAutoStartSignInFlow) {
            mResolvingConnectionFailure = true;
            if (!BaseGameUtils.resolveConnectionFailure(this,mGoogleApiClient, connectionResult,
                    RC_SIGN_IN, getString(R.string.signin_other_error))) {
                mResolvingConnectionFailure = false;
            }
        }
        // Every failure that gets past the first check shows the sign-in row, whether or not a
        // resolution was started.
        displayGoogleSignin(true);
    }

    public void recordScore(int score) {
        
        // Does nothing when not connected; the score is not stored anywhere for later submission.
        if (isSignedIn()) {
            Games.Achievements.unlock(mGoogleApiClient,getResources().getString(R.string.leaderboard_score_maxi_yams_classique));
            Games.Leaderboards.submitScore(mGoogleApiClient,
                    getResources().getString(R.string.leaderboard_score_maxi_yams_classique),
                    score);
        }

    }

    public void updateAchievementNbrParties() {
        
        // Each finished game reveals, then increments by one step, two incremental achievements,
        // so the count grows by one per call to endPart.
        if (isSignedIn()) {
            Games.Achievements.reveal(mGoogleApiClient, getResources().getString(R.string.achievement_je_peux_plus_marreter));
            Games.Achievements.increment(mGoogleApiClient, getResources().getString(R.string.achievement_je_peux_plus_marreter),1);
            Games.Achievements.reveal(mGoogleApiClient, getResources().getString(R.string.achievement_je_bosse_h24_mon_bac));
            Games.Achievements.increment(mGoogleApiClient, getResources().getString(R.string.achievement_je_bosse_h24_mon_bac),1);
        }

    }
    public void updateAchievementScoresYamsClassique(int score) {
        
        if (isSignedIn()) {
            // The checks are independent and cumulative with strict bounds: 550 unlocks the first
            // two, 400 unlocks none, and only 607 or more unlocks all four.
            if (score > 400) {
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_respect));
            }
            if (score > 500) {
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_appel_moi_maitre));
            }
            if (score > 600) {
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_easy_for_me));
            }
            if (score > 606) {
                Games.Achievements.unlock(mGoogleApiClient, getResources().getString(R.string.achievement_battre_catherine));
            }
        }

    }

    public void updateAchievementsNombreYams(int nbrYams) {
        if (isSignedIn()) {
            // Needs three or more yams for the first achievement and five or more for the second:
            // four unlocks only the first.
            if (nbrYams > 2) {
                Games.Achievements.unlock(mGoogleApiClient,getResources()
                        .getString(R.string.achievement_un_gros_paquet_de_yams));
            }
            if (nbrYams > 4) {
                Games.Achievements.unlock(mGoogleApiClient,getResources()
                        .getString(R.string.achievement_des_yams__la_pelle));
            }
        }
    }

    public void updateAchievementsAllCarre(boolean allCarre) {
        if (isSignedIn()) {
            // Unlocks only when isAllCarre found four of a kind for all six faces.
            if (allCarre) {
                Games.Achievements.unlock(mGoogleApiClient,getResources()
                        .getString(R.string.achievement_jaime_ce_qui_est_carr));
            }
        }
    }

    public void showNoticeDialog(int myScore) {
        // Create an instance of the dialog fragment and show it
        DialogFragment st = new RePlay();
        Bundle args = new Bundle();
        args.putInt("score", myScore);
        st.setArguments(args);
        st.show(getFragmentManager(), "restart");
    }

    public int getNbrYams() {
        return nbrYams;
    }

    public void setNbrYams(int nbrYams) {
        this.nbrYams = nbrYams;
    }

    public TextView getTextResDes1() {
        return textResDes1;
    }

    public TextView getTextResDes2() {
        return textResDes2;
    }

    public TextView getTextResDes3() {
        return textResDes3;
    }

    public TextView getTextResDes4() {
        return textResDes4;
    }

    public TextView getTextResDes5() {
        return textResDes5;
    }

    public TextView getTextResDes6() {
        return textResDes6;
    }

    public ImageButton[] getImageButtonDes() {
        return imageButtonDes;
    }

    public TextView[] getTextResDes() {
        return textResDes;
    }

    public Button getButtonPetiteSuite() {
        return buttonPetiteSuite;
    }

    public Button getButtonGrandeSuite() {
        return buttonGrandeSuite;
    }

    public Button getButtonBrelan() {
        return buttonBrelan;
    }

    public Button getButtonFull() {
        return buttonFull;
    }

    public Button getButtonCarre() {
        return buttonCarre;
    }

    public Button getButtonYam() {
        return buttonYam;
    }

    public Button getButtonPlus() {
        return buttonPlus;
    }

    public Button getButtonMoins() {
        return buttonMoins;
    }

    public Button getButtonBonusYam() {
        return buttonBonusYam;
    }

    public TextView getTextResPetiteSuite() {
        return textResPetiteSuite;
    }

    public TextView getTextResGrandeSuite() {
        return textResGrandeSuite;
    }

    public TextView getTextResBrelan() {
        return textResBrelan;
    }

    public TextView getTextResFull() {
        return textResFull;
    }

    public TextView getTextResCarre() {
        return textResCarre;
    }

    public TextView getTextResYam() {
        return textResYam;
    }

    public TextView getTextResPlus() {
        return textResPlus;
    }

    public TextView getTextResMoins() {
        return textResMoins;
    }

    public TextView getTextResBonusYam() {
        return textResBonusYam;
    }

    public TextView getTextResTotal6Des() {
        return textResTotal6Des;
    }

    public TextView getTextResScore() {
        return textResScore;
    }

    public int getNbr_jets() {
        return nbr_jets;
    }

    public void setNbr_jets(int nbr_jets) {
        this.nbr_jets = nbr_jets;
    }

    /**
     * The returned arrays are the fields themselves, so writes by callers change the activity's
     * state directly.
     */
    public int[] getTabResJesDes() {
        return tabResJesDes;
    }

    public int[] getTabDrawingDes() {
        return tabDrawingDes;
    }

    public ImageView[] getTabImageViewDes() {
        return tabImageViewDes;
    }

    /**
     * Valid indexes run from 0 to 4, matching the five die images.
     */
    public ImageView getTabImageViewDes(int des) {
        return tabImageViewDes[des];
    }

    public int[] getTabResDrawingDes() {
        return tabResDrawingDes;
    }

    public boolean getChoixSelect() {
        return choixSelect;
    }

    public void setChoixSelect(boolean isSelect) {
        this.choixSelect = isSelect;
    }

    public View getViewSelect() {
        return viewSelect;
    }

    public void setViewSelect(View view) {
        this.viewSelect = view;
    }

    public ImageButton getImageButtonValiderDes() {
        return imageButtonValiderDes;
    }

    public ImageButton getImageButtonLancerDes() {
        return imageButtonLancerDes;
    }

    /**
     * Returns the roll-button image for the current nbr_jets: 3 gives lancer_des3 and 0 gives
     * lancer_des0, and any value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public int getTabImageButtonLancerDes() {
        return tabImageButtonLancerDes[nbr_jets];
    }

    /**
     * Takes a 0-based index from 0 to 5, one per face button.
     */
    public int getTabImageButtonPosDes(int i) {
        return tabImageButtonPosDes[i];
    }

    
}
