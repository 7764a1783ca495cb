/*
 * Shows AdMob banner and interstitial ads, and holds them back for a set period once a user has
 * clicked them a set number of times. A Builder gathers the ad unit IDs, click limits, block
 * durations and navigation settings. build() creates the controller, which can also replace those
 * settings with values fetched from a server URL. showBanner and showInterstitial first check
 * click counters and timestamps kept in tinyDB, then hand off to private loaders. The loaders pick
 * a random ID among the first three, load the ad and update the counters from ad listener
 * callbacks. Interstitial flows can also open a next activity by class name after the ad closes,
 * fails to load, or is skipped by the cooldown.
 */
package me.ixvotro.admobinvalidclick.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Avoid Admob Invalid click, finding best timing & Maximum Click for Admob Ads
 */

public class AdsController {

    /**
     * Current banner view. Each loadAdmobBanner call replaces it, and showAdmobBannerAds moves it
     * between layouts.
     */
    public AdView mAdView;
    /**
     * The same Builder object that created this controller, not a copy. Remote sync writes into
     * it, so later show calls read the updated values.
     */
    public Builder builder;
    public Context context;
    public TinyDB tinyDB;
    /**
     * Layout stored by the first showAdmobBannerAds call made while no banner existed. The
     * banner's onAdLoaded callback attaches the loaded view here, and nothing attaches while this
     * is null.
     */
    public RelativeLayout relativeLayout;

    /**
     * Downloads the body at urlWebService on a background thread, then passes it to loadVariables
     * on the main thread once the task finishes.
     */
    private void getJSON(final String urlWebService, final Context context) {
        class GetJSON extends AsyncTask<Void, Void, String> {

            protected void onPreExecute() {
                super.onPreExecute();
            }

            /**
             * AsyncTask runs onPostExecute on the main thread, so loadVariables updates the
             * builder there rather than on the download thread.
             */
            @Override
            protected void onPostExecute(String json) {
                super.onPostExecute(json);
                loadVariables(json,context);
            }

            /**
             * Reads the response line by line, joins the lines with newlines and trims the ends.
             * Any exception, such as a network or stream error, yields null instead of text.
             */
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    URL url = new URL(urlWebService);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    return sb.toString().trim();
                } catch (Exception e) {
                    return null;
                }
            }
        }

        new GetJSON().execute();
    }

    /**
     * Builds a new banner with a randomly chosen ID, starts loading it and wires callbacks that
     * attach it once loaded and count clicks toward the limit.
     */
    private void loadAdmobBanner() {
        // With an empty banner list nothing is created, even when testAds is set, because the test
        // ID only replaces the randomly chosen one.
        if (builder.bannerIdLists.size() > 0) {
            // pick one of the first three banner IDs
            int rnd = new Random().nextInt(Math.min(3, builder.bannerIdLists.size()));
            // A banner already shown makes way for the new one, so the layout never holds two.
            if (mAdView != null && mAdView.getParent() != null) {
                ((ViewGroup) mAdView.getParent()).removeView(mAdView);
            }
            mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            // testAds swaps in the Mobile Ads sample banner unit ID; rnd is still drawn but goes
            // unused.
            if(builder.testAds){
                mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            }else{
                mAdView.setAdUnitId(builder.bannerIdLists.get(rnd));
            }
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Goes through the non-null branch of showAdmobBannerAds, which detaches the
                    // view from any parent and adds it to relativeLayout.
                    if (relativeLayout != null) {
                        showAdmobBannerAds(relativeLayout);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClicked() {
                }

                // Leaving the app after a banner tap counts as one click. For example, with
                // bannerMaxNum 2 the first leave stores 1 and the second stores 2. That reaches
                // the limit, stamps the block start time and clears the banner's parent layout, so
                // every view in that layout goes, not only the banner.
                @Override
                public void onAdLeftApplication() {
                    tinyDB.putInt("bannerNumClick", tinyDB.getInt("bannerNumClick", 0) + 1);
                    if (tinyDB.getInt("bannerNumClick", 0) >= builder.bannerMaxNum) {
                        tinyDB.putLong("bannerTimerMili", System.currentTimeMillis());
                        if (mAdView.getParent() != null) {
                            ((ViewGroup) mAdView.getParent()).removeAllViews();
                        }
                    }
                }

                @Override
                public void onAdClosed() {

                }
            });
        }
    }
    /**
     * Private, so instances come only from Builder.build(). Initializes the Mobile Ads SDK with
     * the given context before any ad is requested.
     */
    private AdsController(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
        this.tinyDB = new TinyDB(context);
        MobileAds.initialize(context);

        // A non-blank server URL starts a background sync whose results overwrite the builder's
        // settings and then load a banner. A blank URL, the default, keeps the builder's own
        // values.
        if(this.builder.serverURL.trim().length() > 0){
            onAdOnline(this.builder.serverURL,this.builder);
        }
    }

    /**
     * Avoid Admob Invalid click, finding best timing & Maximum Click for Admob Ads
     */
    public static class Builder {

        public final Context context;
        /**
         * The MaxNum fields are click limits and the Timer fields are block lengths in seconds.
         * loadingTimer is the minimum gap in seconds between interstitials.
         */
        public int interMaxNum, bannerMaxNum, interTimer, bannerTimer, loadingTimer;
        public boolean limitAdmobBannerClicks, limitAdmobInterClicks, testAds,showProgressBar,autoMoveActivities;
        /**
         * The lists start empty, so without setter calls or a server sync both show paths find no
         * IDs.
         */
        public List<String> interIdLists = new ArrayList<>(), bannerIdLists = new ArrayList<>(),nextActivitiesName = new ArrayList<>();
        public String serverURL;

        /**
         * Builder class for ads
         *
         * @param context context of the activity
         */
        public Builder(Context context) {
            this.context = context;
            this.limitAdmobBannerClicks = true;
            this.limitAdmobInterClicks = true;
            this.interMaxNum = 2;
            this.bannerMaxNum = 2;
            // 1440 * 60 is 86,400 seconds, so by default a block lasts one day.
            this.interTimer = 1440 * 60;
            this.bannerTimer = 1440 * 60;
            this.testAds = false;
            this.serverURL = "";
            this.loadingTimer = 90;
            this.showProgressBar = false;
            this.autoMoveActivities = true;
        }

        /**
         * @return AdsController class
         */
        public AdsController build() {
            // Passes this builder itself, so changes made later to its public fields, including
            // those from remote sync, are seen by the controller.
            return new AdsController(context, this);
        }

        /**
         * @param autoMoveActivities if user want to auto move to next activity
         */
        public Builder setAutoMoveActivities(boolean autoMoveActivities) {
            this.autoMoveActivities = autoMoveActivities;
            return this;
        }

        /**
         * @param bannerTimer banner block duration in seconds after exceed maximum number of clicks
         */
        public Builder setBannerDuration(int bannerTimer) {
            this.bannerTimer = bannerTimer;
            return this;
        }

        /**
         * @param bannerIds ArrayList of banner IDs
         */
        public Builder setBannerIDList(List<String> bannerIds) {
            // Stores the caller's list itself. Ads are only ever drawn from its first three
            // entries.
            this.bannerIdLists = bannerIds;
            return this;
        }

        /**
         * @param maxClick maximum number of times that a banner clicks
         */
        public Builder setBannerMaxClick(int maxClick) {
            this.bannerMaxNum = maxClick;
            return this;
        }

        /**
         * @param interTimer inter block duration in seconds after exceed maximum number of clicks
         */
        public Builder setInterstitialDuration(int interTimer) {
            this.interTimer = interTimer;
            return this;
        }

        /**
         * @param interIds ArrayList of interstitial IDs
         */
        public Builder setInterstitialIDList(List<String> interIds) {
            this.interIdLists = interIds;
            return this;
        }

        /**
         * @param maxClick maximum number of times that an interstitial clicks
         */
        public Builder setInterstitialMaxClick(int maxClick) {
            this.interMaxNum = maxClick;
            return this;
        }

        /**
         * @param limitBannerClicks if user wants to limit banner clicks by the code, make this true
         */
        public Builder setLimitAdmobBannerClicks(boolean limitBannerClicks) {
            this.limitAdmobBannerClicks = limitBannerClicks;
            return this;
        }

        /**
         * @param limitInterClicks if user wants to limit inter clicks by the code, make this true
         */
        public Builder setLimitAdmobInterClicks(boolean limitInterClicks) {
            this.limitAdmobInterClicks = limitInterClicks;
            return this;
        }

        /**
         * @param loadingTimer minimum time in seconds between two interstitial ads
         */
        public Builder setLoadingTimer(int loadingTimer) {
            this.loadingTimer = loadingTimer;
            return this;
        }

        /**
         * @param activitiesName ArrayList of class names of the activities to open after an interstitial
         */
        public Builder setNextActivityName(List<String> activitiesName) {
            // Entries must be fully qualified class names because they go to Class.forName. They
            // are indexed by the position given to showInterstitial minus one.
            this.nextActivitiesName = activitiesName;
            return this;
        }

        /**
         * @param serverURL link to the ads data; the settings loaded from it replace the builder's settings
         */
        public Builder setServerURL(String serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        /**
         * @param showProgressBar If user wants to show progress bar instead of move to next activity
         */
        public Builder setShowProgressBar(boolean showProgressBar) {
            this.showProgressBar = showProgressBar;
            return this;
        }

        /**
         * @param testAds If user wants to start app with test Id ads, make this to true
         */
        public Builder setTestAds(boolean testAds){
            this.testAds = testAds;
            return this;
        }
    }

    /**
     * Receives settings from a server through the AdsSync base class and writes them into the
     * builder handed in at construction.
     */
    private class AdsSync extends me.ixvotro.admobinvalidclick.library.AsyncBackground.AdsSync {
        private Builder builder;
        private AdsSync(Context context, String serverURL,Builder builder) {
            super(context, serverURL);
            this.builder = builder;
        }

        @Override
        protected void onDataPreExecute() {

        }
        /**
         * Copies every received value onto the builder, replacing the lists wholesale. It then
         * loads a fresh banner so new IDs and test mode take effect, and swallows any exception
         * from that load.
         */
        @Override
        protected void onAdResult(boolean limitAdmobInterClicks, boolean limitAdmobBannerClicks, int interMaxNum, int bannerMaxNum, int interTimer, int bannerTimer, boolean testAds, List<String> interIdLists, List<String> bannerIdLists, int loadingTimer, boolean showProgressBar, List<String> nextActivitiesName, boolean autoMove) {
            this.builder.limitAdmobBannerClicks = limitAdmobBannerClicks;
            this.builder.limitAdmobInterClicks = limitAdmobInterClicks;
            this.builder.interMaxNum = interMaxNum;
            this.builder.bannerMaxNum = bannerMaxNum;
            this.builder.interTimer = interTimer;
            this.builder.bannerTimer = bannerTimer;
            this.builder.testAds = testAds;
            this.builder.loadingTimer = loadingTimer;
            this.builder.showProgressBar = showProgressBar;
            this.builder.autoMoveActivities = autoMove;
            this.builder.bannerIdLists = bannerIdLists;
            this.builder.interIdLists = interIdLists;
            this.builder.nextActivitiesName = nextActivitiesName;

            try{
                loadAdmobBanner();
            }catch(Exception e){

            }

        }

        @Override
        protected void onDataExecute(String serverURL, String json) {

        }
    }

    /**
     * Parses a settings JSON object into this controller's builder. The banner and interstitial
     * lists keep at most their first three entries; for example, five banner IDs leave three.
     * Activity names are kept in full.
     */
    private void loadVariables(String json, Context context) {
        Builder builder = this.builder;
        try {
            JSONObject settings = new JSONObject(json);

            // getJSONArray, getBoolean and getInt throw JSONException when a key is missing or has
            // the wrong type, and the catch only prints it. The lists are built first and the
            // scalar fields are then assigned in order. A failure partway therefore leaves earlier
            // scalars updated and no list replaced.
            JSONArray bannerIds = settings.getJSONArray("bannerIdLists");
            List<String> banners = new ArrayList<>();
            int bannerCount = bannerIds.length();

            if (bannerCount >= 3) {
                bannerCount = 3;
            }
            for (int i = 0; i < bannerCount; i++) {
                banners.add(bannerIds.get(i).toString());
            }

            JSONArray interIds = settings.getJSONArray("interIdLists");
            List<String> inters = new ArrayList<>();
            int interCount = interIds.length();
            if (interCount >= 3) {
                interCount = 3;
            }
            for (int i = 0; i < interCount; i++) {
                inters.add(interIds.get(i).toString());
            }

            JSONArray nextActivities = settings.getJSONArray("nextActivitiesName");
            List<String> activities = new ArrayList<>();
            int activityCount = nextActivities.length();
            for (int i = 0; i < activityCount; i++) {
                activities.add(nextActivities.get(i).toString());
            }

            builder.limitAdmobBannerClicks = settings.getBoolean("limitAdmobBannerClicks");
            builder.limitAdmobInterClicks = settings.getBoolean("limitAdmobInterClicks");
            builder.interMaxNum = settings.getInt("interMaxNum");
            builder.bannerMaxNum = settings.getInt("bannerMaxNum");
            builder.interTimer = settings.getInt("interTimer");
            builder.bannerTimer = settings.getInt("bannerTimer");
            builder.testAds = settings.getBoolean("testAds");
            builder.loadingTimer = settings.getInt("loadingTimer");
            builder.showProgressBar = settings.getBoolean("showProgressBar");
            builder.autoMoveActivities = settings.getBoolean("autoMoveActivities");
            builder.bannerIdLists = banners;
            builder.interIdLists = inters;
            builder.nextActivitiesName = activities;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lint suppression covers the warning about an AsyncTask subclass holding a context
     * reference.
     */
    @SuppressLint("StaticFieldLeak")
    private void onAdOnline(String serverURL, Builder builder) {
        new AdsSync(context, serverURL,builder).execute();
    }

    /**
     * When no banner exists yet, the layout is stored and a load starts; the actual attach happens
     * later from onAdLoaded. Once a banner exists, a non-null layout receives it directly.
     */
    private void showAdmobBannerAds(RelativeLayout bannerLayout) {
        if (mAdView == null) {
            relativeLayout = bannerLayout;
           loadAdmobBanner();
        } else {
            if (bannerLayout != null) {
                // A banner already attached, by an earlier call or an earlier load, moves here.
                if (mAdView.getParent() != null) {
                    ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                }
                bannerLayout.addView(mAdView);
            }
        }
    }

    /**
     * Loads and shows an interstitial unless the last one was shown within loadingTimer seconds.
     * position is a zero-based index into nextActivitiesName.
     */
    private void showAdmobInterAd(final View view, final int position) {
        if (builder.interIdLists.size() > 0) {
            // The stamp is written only when an ad is shown, so the cooldown counts from the last
            // show. A value of zero means no ad has been shown yet.
            long timer = tinyDB.getLong("AdmobInterLoadingTimer", 0);
            long diff = System.currentTimeMillis() - timer;
            // Example: with loadingTimer 90 and the last show 30,000 ms ago, 30,000 < 90,000, so
            // the cooldown applies.
            if(timer != 0 && diff < (builder.loadingTimer * 1000)){
                if(builder.showProgressBar){
                    // Continuing the example, 90,000 − 30,000 leaves 60,000 ms, shown as 60s. view
                    // is disabled to block taps during the wait, so it must be non-null when
                    // showProgressBar is set.
                    Toast.makeText(context,"An ad will be showing after "+(((builder.loadingTimer * 1000) - diff)/1000) +"s",Toast.LENGTH_LONG).show();
                    view.setEnabled(false);
                    // A Handler made with no arguments uses the calling thread's looper. The retry
                    // fires after the remaining time, when diff has reached the loadingTimer gap
                    // and the load branch runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAdmobInterAd(view, position);
                            view.setEnabled(true);
                        }
                    }, (builder.loadingTimer * 1000) - diff);
                } else if(builder.autoMoveActivities){
                    if (builder.nextActivitiesName.size() > 0) {
                        if (position<builder.nextActivitiesName.size()) {
                            try {
                                Class<?> cls = Class.forName(builder.nextActivitiesName.get(position));
                                Intent intent = new Intent(context, cls);
                                // NEW_TASK lets the stored context start an activity even when it
                                // is not itself an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(context, "No Interstitial Ids is available", Toast.LENGTH_LONG).show();
                    }
                }
            }else{

                // pick one of the first three interstitial IDs
                int rnd = new Random().nextInt(Math.min(3, builder.interIdLists.size()));
                AdRequest adRequest = new AdRequest.Builder().build();
                final InterstitialAd interstitialAd = new InterstitialAd(context);
                if(builder.testAds) {
                    interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
                }else{
                    interstitialAd.setAdUnitId(builder.interIdLists.get(rnd));
                }
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                        // Stamping after show() starts the cooldown from the moment the ad
                        // appears.
                        tinyDB.putLong("AdmobInterLoadingTimer", System.currentTimeMillis());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // A failed load navigates exactly as a closed ad would, so the user is not
                        // left waiting.
                        if(builder.autoMoveActivities){
                            if (builder.nextActivitiesName.size() > 0) {
                                if (position<builder.nextActivitiesName.size()) {
                                    try {
                                        Class<?> cls = Class.forName(builder.nextActivitiesName.get(position));
                                        Intent intent = new Intent(context, cls);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Toast.makeText(context, "No Interstitial Ids is available", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClicked() {
                        // Interstitial clicks are counted on onAdClicked, unlike banners, which
                        // count on leaving the app. Reaching interMaxNum stamps the block start,
                        // but the ad on screen stays.
                        tinyDB.putInt("interNumClick", tinyDB.getInt("interNumClick", 0) + 1);
                        if (tinyDB.getInt("interNumClick", 0) >= builder.interMaxNum) {
                            tinyDB.putLong("interTimerMili", System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                        // Closing the ad moves on to the activity at position when
                        // autoMoveActivities is set.
                        if(builder.autoMoveActivities){
                            if (builder.nextActivitiesName.size() > 0) {
                                if (position<builder.nextActivitiesName.size()) {
                                    try {
                                        Class<?> cls = Class.forName(builder.nextActivitiesName.get(position));
                                        Intent intent = new Intent(context, cls);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Toast.makeText(context, "No Interstitial Ids is available", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });
            }
        } else {
            // Reached when the interstitial ID list is empty, whatever the cooldown or limit
            // state.
            Toast.makeText(context, "No Interstitial Ids is available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @return returns true if the banner is blocked
     */
    public boolean isBannerClickLimited() {
        // Returns true only when the count has reached the limit and the block window is still
        // open; it never resets the counter. With bannerTimer 86,400 the window is 86,400,000 ms.
        // The 1000L keeps that multiplication in long arithmetic.
        if (tinyDB.getInt("bannerNumClick", 0) < builder.bannerMaxNum) {
            return false;
        } else {
            long timer = tinyDB.getLong("bannerTimerMili", 0);
            if (System.currentTimeMillis() < (timer + (builder.bannerTimer * 1000L))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * @return returns true if the interstitial is blocked
     */
    public boolean isInterstitialClickLimited() {
        // Same check as for banners, using the interstitial counter, limit and stamp.
        if (tinyDB.getInt("interNumClick", 0) < builder.interMaxNum) {
            return false;
        } else {
            long timer = tinyDB.getLong("interTimerMili", 0);
            if (System.currentTimeMillis() < (timer + (builder.interTimer * 1000L))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * @param bannerLayout is relativeLayout where banner is shown
     */
    public void showBanner(RelativeLayout bannerLayout) {
        // Once a block has expired, the counter resets to zero before showing, so the user gets
        // the full bannerMaxNum clicks again. Inside the block nothing is shown and the layout is
        // left as it is.
        if (builder.limitAdmobBannerClicks) {
            if (tinyDB.getInt("bannerNumClick", 0) < builder.bannerMaxNum) {
                showAdmobBannerAds(bannerLayout);
            } else {
                long timer = tinyDB.getLong("bannerTimerMili", 0);
                if (System.currentTimeMillis() >= (timer + (builder.bannerTimer * 1000L))) {
                    tinyDB.putInt("bannerNumClick", 0);
                    showAdmobBannerAds(bannerLayout);
                }
            }
        } else {
            showAdmobBannerAds(bannerLayout);
        }
    }

    /**
     * @param view just for progress bar, set to null if showProgressBar is disabled
     * @param position position in ArrayList of activities. in case of autoMoveActivities = true
     */
    public void showInterstitial(View view, int position) {
        // Callers pass a one-based position, so 1 becomes index 0 of nextActivitiesName.
        position = position - 1;
        if (builder.limitAdmobInterClicks) {
            if (tinyDB.getInt("interNumClick", 0) < builder.interMaxNum) {
                showAdmobInterAd(view, position);
            } else {
                long timer = tinyDB.getLong("interTimerMili", 0);
                // The block has expired here, so the counter is reset before showing, as in
                // showBanner.
                if (System.currentTimeMillis() >= (timer + (builder.interTimer * 1000L))) {
                    tinyDB.putInt("interNumClick", 0);
                    showAdmobInterAd(view, position);
                } else if (builder.autoMoveActivities && position < builder.nextActivitiesName.size()) {
                    // While blocked no ad shows, so the user moves on as after a failed load.
                    try {
                        Intent intent = new Intent(context, Class.forName(builder.nextActivitiesName.get(position)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            showAdmobInterAd(view, position);
        }
    }
}
