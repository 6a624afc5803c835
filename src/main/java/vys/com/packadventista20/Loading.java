/*
 * Splash activity that requests an interstitial ad and then moves on to Home. A loaded ad is shown
 * at once, and closing it starts Home and finishes this screen. If the load fails, Home starts
 * after a 2000 ms delay.
 */
package vys.com.packadventista20;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Loading extends AppCompatActivity
{
    private InterstitialAd mIntersticialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        final Handler handler = new Handler();
        MobileAds.initialize(Loading.this,"ca-app-pub-0000000000000000~0000000000");

        // Interstitial created with a fixed ad unit id. Its listener decides when Home is opened.
        mIntersticialAd = new InterstitialAd(Loading.this);
        mIntersticialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mIntersticialAd.loadAd(adRequest);

        mIntersticialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {

                // Shows the ad as soon as it loads.
                showInterstitial();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load still reaches Home, after two seconds.
                handler.postDelayed(() -> {
                    Intent intent = new Intent(Loading.this,Home.class);
                    startActivity(intent);
                    finish();
                },2000);
            }


            @Override
            public void onAdClosed() {
                // finish() removes the splash from the back stack, so back from Home does not
                // return here.
                Intent intent = new Intent(Loading.this,Home.class);
                startActivity(intent);
                finish();
            }
        });

    }
    private void showInterstitial() {

        if(mIntersticialAd.isLoaded()){
            mIntersticialAd.show();
        }
    }
}
