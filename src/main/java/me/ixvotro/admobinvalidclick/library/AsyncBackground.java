package me.ixvotro.admobinvalidclick.library;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background work of the library.
 */
public class AsyncBackground {

    /**
     * Fetches the ads settings JSON at serverURL off the main thread, then hands them to
     * onAdResult on the main thread. An unreachable server or a bad answer gives no result.
     */
    public abstract static class AdsSync extends AsyncTask<Void, Void, String> {
        protected final Context context;
        protected final String serverURL;

        public AdsSync(Context context, String serverURL) {
            this.context = context;
            this.serverURL = serverURL;
        }

        /**
         * Runs on the main thread before the fetch starts.
         */
        protected abstract void onDataPreExecute();

        /**
         * Runs on the main thread once the fetch is done, with serverURL and the answer (null when
         * it failed), before the settings are read from it.
         */
        protected abstract void onDataExecute(String serverURL, String json);

        protected abstract void onAdResult(boolean limitAdmobInterClicks, boolean limitAdmobBannerClicks, int interMaxNum, int bannerMaxNum, int interTimer, int bannerTimer, boolean testAds, List<String> interIdLists, List<String> bannerIdLists, int loadingTimer, boolean showProgressBar, List<String> nextActivitiesName, boolean autoMove);

        @Override
        protected void onPreExecute() {
            onDataPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(serverURL).openConnection();
                StringBuilder sb = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append('\n');
                    }
                } finally {
                    con.disconnect();
                }
                return sb.toString().trim();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            onDataExecute(serverURL, json);
            if (json == null) {
                return;
            }
            try {
                JSONObject settings = new JSONObject(json);
                onAdResult(settings.getBoolean("limitAdmobInterClicks"), settings.getBoolean("limitAdmobBannerClicks"),
                        settings.getInt("interMaxNum"), settings.getInt("bannerMaxNum"), settings.getInt("interTimer"),
                        settings.getInt("bannerTimer"), settings.getBoolean("testAds"), strings(settings.getJSONArray("interIdLists")),
                        strings(settings.getJSONArray("bannerIdLists")), settings.getInt("loadingTimer"),
                        settings.getBoolean("showProgressBar"), strings(settings.getJSONArray("nextActivitiesName")),
                        settings.getBoolean("autoMoveActivities"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private static List<String> strings(JSONArray array) throws JSONException {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        }
    }
}
