/*
 * Shows the splash screen, starts background loading, and moves to MainActivity after three
 * seconds. onCreate starts HomeLoadTask, then sends a high-priority GET to ApiConfig.categoryUrl
 * on the shared OkHttp client, whose JSON goes to CategoryListCallback. It then builds
 * VideoDatabaseHelper and posts the delayed switch on a handler, which onDestroy clears.
 */
package com.quatatia.lyricalvideostatus.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatia.lyricalvideostatus.R;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import d.i.a.db.VideoDatabaseHelper;
import app.listeners.CategoryListCallback;
import app.video.loader.HomeLoadTask;
import d.i.a.network.ApiConfig;

public class SplashActivity extends AppCompatActivity {

    public Context context;
    /**
     * Created with the activity on the main thread, so the delayed runnable runs there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            new HomeLoadTask(SplashActivity.this).execute(new String[0]);

            try {
                String url = ApiConfig.categoryUrl;

                ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
                builder.mPriority = Priority.HIGH;
                builder.mOkHttpClient = ApiConfig.httpClient;

                // The request runs asynchronously; the inner catch means a failure while building
                // it still lets the delayed switch be scheduled.
                new ANRequest<>(builder).getAsJSONObject(new CategoryListCallback(SplashActivity.this));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Assigned before the runnable is posted, since the runnable uses it to build the
            // intent.
            context = this;
            // Built only for its constructor's effects; the instance is not kept.
            new VideoDatabaseHelper(context);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(context, MainActivity.class));
                    // Finishing means back from MainActivity won't return to the splash.
                    finish();
                }
            }, 3000);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends cancels the pending main-screen start.
        handler.removeCallbacksAndMessages(null);
    }
}
