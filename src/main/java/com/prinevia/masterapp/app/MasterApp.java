/*
 * Keeps one process-wide MasterApp, set in onCreate, through which callers reach a lazily built
 * Retrofit client for the URL in server_url and the private "master_app" SharedPreferences.
 * saveKeywords writes a daily-task answer there, getVersion reads its version back, and logout
 * empties the file, so getVersion then returns "" again. withSuffix is a separate number
 * formatter.
 */
package com.prinevia.masterapp.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prinevia.masterapp.R;
import com.prinevia.masterapp.server.ApiInterface;
import com.prinevia.masterapp.server.GetDailyTaskResponse;

import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: the server's client and what the app stores in its SharedPreferences.
 */
public class MasterApp extends Application {
    /**
     * Null until onCreate runs; getInstance returns it as is.
     */
    private static MasterApp instance;
    private ApiInterface api;
    private SharedPreferences preferences;

    public static MasterApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("master_app", MODE_PRIVATE);
    }

    public ApiInterface getApi() {
        if (api == null) {
            // Callbacks run on the main thread, as the screens that handle them need.
            api = new Retrofit.Builder().baseUrl(getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build().create(ApiInterface.class);
        }
        return api;
    }

    public void saveKeywords(GetDailyTaskResponse response, String code) {
        // Keywords are stored as one comma-joined string, e.g. ["earn","coins"] becomes
        // "earn,coins"; apply writes to disk in the background.
        preferences.edit()
                .putString("keywords", TextUtils.join(",", response.getKeywords()))
                .putString("code", code)
                .putString("version", response.getVersion())
                .apply();
    }

    public String getVersion() {
        return preferences.getString("version", "");
    }

    public void logout() {
        preferences.edit().clear().apply();
    }

    /** Writes a number short: 1500 as 1.5k, 2000000 as 2.0M. */
    public String withSuffix(double count) {
        if (count < 1000) {
            return NumberFormat.getInstance().format(count);
        }
        // The base-1000 exponent picks the suffix: for 1500 the log ratio is about 1.06, so exp is
        // 1, the value 1.5 and the letter 'k', giving "1.5k".
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }
}
