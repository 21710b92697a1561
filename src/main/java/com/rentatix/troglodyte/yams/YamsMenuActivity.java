/*
 * Main menu screen for a dice game: three image buttons and a side drawer launch the game
 * activities, open Google Play Games leaderboards and achievements, and switch sign-in on or off,
 * while a banner ad loads once at creation. Sign-in state lives in two flags, mExplicitSignOut and
 * mAutoStartSignInFlow. Each game launch sends them as intent extras under SIGNINSTATUS, and
 * onActivityResult reads them back. The GoogleApiClient connects in onStart and disconnects in
 * onStop, and its callbacks rewrite the last drawer row through displayGoogleSignin. Drawer click
 * positions map straight onto the row order built by generateData, so the two must change
 * together.
 */
package com.rentatix.troglodyte.yams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.ArrayList;

/**
 * One instance acts as click listener for the buttons and as connection listener for the Google
 * client, so every callback reads and writes the same flag fields.
 */
public class YamsMenuActivity extends Activity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener
{
    /*****************************************************************/
    //Drawer
    private ImageButton imgButtonDrawer;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Rows shown in the drawer, built once by generateData; a row's index is the position that
     * selectItem receives.
     */
    private ArrayList<Model> adapterList ;
    /**
     * Shared with displayGoogleSignin, which edits row 13 of this adapter in place.
     */
    private MyAdapter adapter ;
    //Drawer

    /*****************************************************************/
    //ImageButton
    private ImageButton ImgButtonYamsClassique;
    private ImageButton ImgButtonYams50;
    private ImageButton ImgButtonYamsChrono;
    //ImageButton
    /*****************************************************************/
    // Client used to interact with Google APIs.
    private GoogleApiClient mGoogleApiClient;
    // Are we currently resolving a connection failure?
    private boolean mResolvingConnectionFailure = false;
    // Set to true to automatically start the sign in flow when the Activity starts.
    private boolean mAutoStartSignInFlow = true;
    // Intent extra key carrying the auto start sign in flag.
    public final static String AUTOSTARTSIGNINFLOW = "com.rentatix.troglodyte.yams.AUTOSTARTSIGNINFLOW" ;
    // Did the user explicitly sign out?
    private boolean mExplicitSignOut = false;
    /**
     * Same key is written into launch intents and read back from result intents, so the menu and
     * the game activities must agree on it.
     */
    public final static String EXPLICITSIGNOUT = "com.rentatix.troglodyte.yams.EXPLICITSIGNOUT" ;
    // Request code used to start the game activities.
    public final static int SIGNINSTATUS = 0 ;
    /*****************************************************************/
    /* Request code used to invoke sign in user interactions. */
    private static int RC_SIGN_IN = 9001;
    private static int RC_SCORE = 8001;
    private static int RC_YAMS50 = 8101;
    private static int RC_YAMSCHRONO = 8201;

    /**
     * Getters give other classes read access to these private request codes.
     */
    public static int getRcScore()
    {
        return RC_SCORE;
    }
    public static int getRcYams50()
    {
        return RC_YAMS50;
    }
    public static int getRcYamsChrono()
    {
        return RC_YAMSCHRONO;
    }
    /*****************************************************************/
    // Request code used to invoke leaderboard software API.
    private static final int REQUEST_LEADERBOARD = 5001;
    // Request code used to invoke achievement software API.
    private static final int REQUEST_ACHIEVEMENTS = 5002;

    /**
     * Wires the buttons and drawer, then builds the Google client without connecting it; the
     * connection is made later, in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yams_menu);

        imgButtonDrawer = (ImageButton)findViewById(R.id.drawer_button);
        imgButtonDrawer.setOnClickListener(this);
        ImgButtonYamsClassique = (ImageButton)findViewById(R.id.YamsClassique);
        ImgButtonYamsClassique.setOnClickListener(this);
        ImgButtonYams50 = (ImageButton)findViewById(R.id.Yams50);
        ImgButtonYams50.setOnClickListener(this);
        ImgButtonYamsChrono = (ImageButton)findViewById(R.id.YamsChrono);
        ImgButtonYamsChrono.setOnClickListener(this);

        // The list must exist before MyAdapter is built at the next step, because the adapter is
        // given this list.
        adapterList = generateData() ;

        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        adapter = new MyAdapter(this,adapterList);
        mDrawerList = (ListView)findViewById(R.id.left_drawer);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        //Google Api call
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks( this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build() ;


        // Create the adView.
        AdView adView = (AdView)findViewById(R.id.adView);
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.test_device_id))
                .build() ;

        // Devices listed as test devices in the request above get test ads; the emulator and the
        // device id from resources are listed.
        adView.loadAd(adRequest);

    }
    /**
     * Forwards only the clicked position; the view and id are ignored.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id)
        {
                selectItem(position);
        }
    }
    /**
     * Positions follow generateData's order: 0 play header, 1 to 3 games, 4 scores header, 5 to 7
     * leaderboards, 8 achievements header, 9 achievements, 10 rules header, 11 rules text, 12
     * Google Play header, 13 sign-in. Clicking 0, 4, 8, 10, 11 or 12 does nothing, and the drawer
     * stays open.
     */
    private void selectItem(int position)
    {
        if(position==1)
        {
            mDrawerLayout.closeDrawer(mDrawerList);
            Intent yamsClassiqueIntent = new Intent(this, YamsClassiqueActivity.class);
            // The game activity gets the current sign-in flags, and onActivityResult reads them
            // back from its result under SIGNINSTATUS.
            yamsClassiqueIntent.putExtra(EXPLICITSIGNOUT, mExplicitSignOut );
            yamsClassiqueIntent.putExtra(AUTOSTARTSIGNINFLOW,mAutoStartSignInFlow);
            startActivityForResult(yamsClassiqueIntent, SIGNINSTATUS);
        }
        else if(position==2)
        {
            mDrawerLayout.closeDrawer(mDrawerList);
            Intent yams50Intent = new Intent(this, Yams50Activity.class);
            yams50Intent.putExtra(EXPLICITSIGNOUT, mExplicitSignOut );
            yams50Intent.putExtra(AUTOSTARTSIGNINFLOW,mAutoStartSignInFlow);
            startActivityForResult(yams50Intent,SIGNINSTATUS);
        }
        else if(position==3)
        {
            mDrawerLayout.closeDrawer(mDrawerList);
            Intent yamsChronoIntent = new Intent(this, YamsChronoActivity.class);
            yamsChronoIntent.putExtra(EXPLICITSIGNOUT, mExplicitSignOut );
            yamsChronoIntent.putExtra(AUTOSTARTSIGNINFLOW,mAutoStartSignInFlow);
            startActivityForResult(yamsChronoIntent, SIGNINSTATUS);
        }
        else if(position==5)
        {
            // Rows 5 to 7 each open one game's leaderboard, in the same order as rows 1 to 3.
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYamsClassiqueRequested();
        }
        else if(position==6)
        {
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYams50Requested();
        }
        else if(position==7)
        {
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowLeaderboardsYamsChronoRequested();
        }
        else if(position==9)
        {
            mDrawerLayout.closeDrawer(mDrawerList);
            onShowAchievementsRequested();
        }
        else if (position==13)
        {
            // Row 13 acts as a toggle. When connected, it records an explicit sign-out,
            // disconnects and shows the sign-in label. Otherwise it clears that flag and connects,
            // and onConnected then switches the row to sign-out.
            mDrawerLayout.closeDrawer(mDrawerList);
            if(isSignedIn())
            {
                mExplicitSignOut = true;
                mGoogleApiClient.disconnect();
                displayGoogleSignin(true);
            }
            else
            {
                mExplicitSignOut = false;
                mGoogleApiClient.connect() ;
            }
        }
    }
    /**
     * Row order here is the contract that selectItem and displayGoogleSignin depend on: inserting
     * a row before index 13 shifts every position they test.
     */
    private ArrayList<Model> generateData()
    {
        ArrayList<Model> models = new ArrayList<Model>();
        models.add(new Model(getString(R.string.play)));
        // One-argument rows carry only a string; two-argument rows carry a drawable resource and a
        // title.
        models.add(new Model(R.drawable.des_12,getString(R.string.yams_classique)));
        models.add(new Model(R.drawable.des_6_bleu,getString(R.string.yams_50)));
        models.add(new Model(R.drawable.des_6 ,getString(R.string.yams_chrono)));
        models.add(new Model(getString(R.string.scores)));
        models.add(new Model(R.drawable.games_leaderboards_green,getString(R.string.yams_classique)));
        models.add(new Model(R.drawable.games_leaderboards_green,getString(R.string.yams_50)));
        models.add(new Model(R.drawable.games_leaderboards_green,getString(R.string.yams_chrono)));
        models.add(new Model(getString(R.string.achievements)));
        models.add(new Model(R.drawable.games_achievements_green,getString(R.string.achievements)));
        models.add(new Model(getString(R.string.rules)));
        String rulesTxt1 = getString(R.string.rulesTxt1);
        String rulesTxt2 = getString(R.string.rulesTxt2);
        String rulesTxt3 = getString(R.string.rulesTxt3);
        String rulesTxt4 = getString(R.string.rulesTxt4);
        String rulesTxt5 = getString(R.string.rulesTxt5);
        String rulesTxt6 = getString(R.string.rulesTxt6);
        String rulesTxt7 = getString(R.string.rulesTxt7);
        String rulesTxt8 = getString(R.string.rulesTxt8);
        String rulesTxt9 = getString(R.string.rulesTxt9);
        String rulesTxt10 = getString(R.string.rulesTxt10);
        String rulesTxt11 = getString(R.string.rulesTxt11);
        String rulesTxt12 = getString(R.string.rulesTxt12);
        String rulesTxt13 = getString(R.string.rulesTxt13);
        String rulesTxt14 = getString(R.string.rulesTxt14);
        String rulesTxt15 = getString(R.string.rulesTxt15);
        String rulesTxt16 = getString(R.string.rulesTxt16);
        String rulesTxt17 = getString(R.string.rulesTxt17);
        // All rule strings are joined into one row, with a blank line between parts; rulesTxt1 is
        // placed again between several later parts.
        models.add(new Model(
                //Rules
                rulesTxt1 + "\n\n" +
                rulesTxt2 + "\n\n" +
                rulesTxt1 + "\n\n" +
                rulesTxt3 + "\n\n" +
                rulesTxt4 + "\n\n" +
                rulesTxt5 + "\n\n" +
                rulesTxt6 + "\n\n" +
                rulesTxt7 + "\n\n" +
                rulesTxt8 + "\n\n" +
                rulesTxt9 + "\n\n" +
                rulesTxt10 + "\n\n" +
                rulesTxt11 + "\n\n" +
                rulesTxt12 + "\n\n" +
                rulesTxt13+ "\n\n" +
                rulesTxt1+ "\n\n" +
                rulesTxt14+ "\n\n" +
                rulesTxt1+ "\n\n" +
                rulesTxt15 + "\n\n" +
                rulesTxt1 + "\n\n" +
                rulesTxt16+ "\n\n" +
                rulesTxt1 + "\n\n" +
                rulesTxt17
               ,1));

        models.add(new Model(getString(R.string.googleplay)));
        // Fourteenth row, index 13, which displayGoogleSignin rewrites; it starts as sign-in until
        // a connection succeeds.
        models.add(new Model(R.drawable.google_signin,getString(R.string.signin_button_text)));

        return models;
    }

    /**
     * Passing true shows the sign-in icon and text, false the sign-out ones. Only item 13 changes.
     */
    private void displayGoogleSignin(boolean viewGoogleSignIn)
    {
        int newDraw ;
        String newTitle ;
        if(viewGoogleSignIn)
        {
            newDraw = R.drawable.google_signin ;
            newTitle = getString(R.string.signin_button_text) ;
        }
        else
        {
            newDraw = R.drawable.google_signout ;
            newTitle = getString(R.string.signout_button_text) ;
        }

        adapter.getItem(13).setIcon(newDraw);
        adapter.getItem(13).setTitle(newTitle);
        // Setting the same adapter again makes the ListView rebuild its rows, so the edited item
        // is redrawn.
        mDrawerList.setAdapter(adapter);
    }
    //Google connexion
    @Override
    protected void onStart()
    {
        // Runs each time the activity becomes visible, so returning from a game activity can start
        // a new connection.
        super.onStart();
        // Connect the client unless the user explicitly signed out.
        if (mAutoStartSignInFlow && !mExplicitSignOut)
            mGoogleApiClient.connect();
    }
    @Override
    protected void onStop()
    {
        super.onStop();
        // Pairs with the connect in onStart, so the client is disconnected whenever the screen is
        // stopped.
        mGoogleApiClient.disconnect();
    }
    @Override
    public void onConnected(Bundle connectionHint) {
        // Success swaps row 13 to sign-out and turns auto start back on, so later onStart calls
        // reconnect.
        displayGoogleSignin(false);
        mAutoStartSignInFlow = true;
    }
    @Override
    public void onConnectionSuspended(int cause)
    {
        // On suspension it simply asks the same client to connect again.
        mGoogleApiClient.connect();
    }
    private boolean isSignedIn()
    {
        // The null check covers calls made before onCreate has built the client.
        return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        // While one resolution is in progress, any further failure report is ignored until
        // onActivityResult clears the flag.
        if (mResolvingConnectionFailure)
            return;
        // Resolution is tried unless the user signed out explicitly and auto start is off.
        // resolveConnectionFailure returns false when it could not start a resolution, and the
        // flag is then reset so a later failure can try again.
        if (!mExplicitSignOut || mAutoStartSignInFlow)
        {
            mResolvingConnectionFailure = true;
            if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,connectionResult, RC_SIGN_IN, getString(R.string.signin_other_error)))
                mResolvingConnectionFailure = false;
        }
        // Whether or not resolution started, the row shows sign-in and auto start is switched off.
        // For example, a first launch that fails sees explicit false and auto true, tries a
        // resolution, then leaves auto false, so onStart will not reconnect on its own.
        displayGoogleSignin(true);
        mAutoStartSignInFlow=false ;
    }
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data)
    {
        // Result of the sign-in resolution: the in-progress flag is cleared. OK connects again;
        // any other code shows a sign-in failure message.
        if (requestCode == RC_SIGN_IN)
        {
            mResolvingConnectionFailure = false;
            if (resultCode == RESULT_OK)
                mGoogleApiClient.connect();
            else
                BaseGameUtils.showActivityResultError(this,requestCode,resultCode, R.string.signin_failure);
        }
        // A game activity has returned. Its flags replace the menu's own only on RESULT_OK.
        if(requestCode == SIGNINSTATUS)
        {
            if(resultCode == RESULT_OK)
            {
                // A missing extra reads as true: with both extras missing, auto is true and
                // explicit is true.
                mAutoStartSignInFlow = data.getBooleanExtra(AUTOSTARTSIGNINFLOW,true) ;
                mExplicitSignOut = data.getBooleanExtra(EXPLICITSIGNOUT,true);
                // True whenever auto start is on or no explicit sign-out was recorded. With the
                // defaults above it is true, and the row shows sign-in.
                if(mAutoStartSignInFlow || !mExplicitSignOut)
                {
                    //On modifie le bouton
                    displayGoogleSignin(true);
                }
            }
        }
    }
    //Google Connexion
    /*****************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes the open drawer first; with the drawer closed it finishes the activity. The
        // method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            //On regarde, si le drawer est ouvert alors si je clique sur back on ferme le drawer, sinon l'activité
            if(mDrawerLayout.isDrawerOpen(mDrawerList)  )
                mDrawerLayout.closeDrawer(mDrawerList);
            else
                finish();

        }
        return false;

    }

    /*****************************************************************/
// Open the leaderboard for the Yams Classique game.
    public void onShowLeaderboardsYamsClassiqueRequested()
    {
        // Each leaderboard method needs a connected client and picks its board by a string
        // resource id. When not connected it shows a dialog instead.
        if (isSignedIn())
        {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    mGoogleApiClient,
                    getString(R.string.leaderboard_score_maxi_yams_classique)),REQUEST_LEADERBOARD);
        }
        else
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
    }
    public void onShowLeaderboardsYams50Requested()
    {
        if (isSignedIn())
        {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    mGoogleApiClient,
                    getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50)),REQUEST_LEADERBOARD);
        }
        else
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
    }
    public void onShowLeaderboardsYamsChronoRequested()
    {
        if (isSignedIn())
        {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    mGoogleApiClient,
                    getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono)),REQUEST_LEADERBOARD);
        }
        else
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.leaderboards_not_available)).show();
    }

    public void onShowAchievementsRequested()
    {
        if (isSignedIn())
        {
            // Same pattern as the leaderboards, with its own request code and its own unavailable
            // message.
            startActivityForResult(Games.Achievements.getAchievementsIntent( mGoogleApiClient ), REQUEST_ACHIEVEMENTS);
        }
        else
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.achievements_not_available)).show();
    }


    /*****************************************************************/
    // On click event
    @Override
    public void onClick(View view)
    {
        // Game buttons start the same activities with the same extras as drawer rows 1 to 3, but
        // there is no drawer to close.
        if(view.getId() == R.id.drawer_button)
        {
            mDrawerLayout.openDrawer(mDrawerList);
        }
        else if (view.getId()== R.id.YamsClassique)
        {
            Intent yamsClassiqueIntent = new Intent(this, YamsClassiqueActivity.class);
            yamsClassiqueIntent.putExtra(EXPLICITSIGNOUT, mExplicitSignOut );
            yamsClassiqueIntent.putExtra(AUTOSTARTSIGNINFLOW,mAutoStartSignInFlow);
            startActivityForResult(yamsClassiqueIntent , SIGNINSTATUS);
        }
        else if (view.getId() == R.id.Yams50)
        {
            Intent yams50Intent = new Intent(this, Yams50Activity.class);
            yams50Intent.putExtra(EXPLICITSIGNOUT, mExplicitSignOut );
            yams50Intent.putExtra(AUTOSTARTSIGNINFLOW,mAutoStartSignInFlow);
            startActivityForResult(yams50Intent,SIGNINSTATUS);
        }
        else if (view.getId()== R.id.YamsChrono)
        {
            Intent yamsChronoIntent = new Intent(this, YamsChronoActivity.class);
            yamsChronoIntent.putExtra(EXPLICITSIGNOUT, mExplicitSignOut );
            yamsChronoIntent.putExtra(AUTOSTARTSIGNINFLOW,mAutoStartSignInFlow);
            startActivityForResult(yamsChronoIntent, SIGNINSTATUS);
        }
    }
    // On click event
    /*****************************************************************/
    public void tToast( String texte)
    {
        // Long toast, centered, shifted by 1 and 16 pixels on x and y.
        Toast myToast = Toast.makeText(this, texte, Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 1, 16);
        myToast.show();
    }

}
