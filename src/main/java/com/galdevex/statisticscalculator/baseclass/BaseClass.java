/*
 * Application subclass that prepares process-wide services at startup: it installs MultiDex when
 * the base context is attached, then in onCreate subscribes to a Firebase Cloud Messaging topic
 * and initializes Audience Network and the AppLovin SDK.
 */
package com.galdevex.statisticscalculator.baseclass;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class BaseClass extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the context that super.attachBaseContext has just set, so it must
        // follow that call.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/galdevex/statisticscalculator/baseclass/BaseClass;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        FirebaseMessaging.getInstance().subscribeToTopic("com_galdevex_statisticscalculator");
        AudienceNetworkAds.initialize(this.getApplicationContext());
        // The mediation provider is set before initializeSdk is called; the callback is empty, so
        // nothing waits for initialization to finish.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized
            }
        } );
    }
}
