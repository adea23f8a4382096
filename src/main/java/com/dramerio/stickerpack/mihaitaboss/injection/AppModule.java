/*
 * Roots the graph in the running Application: it is exposed both as Application and as Context,
 * the Context yields the analytics Tracker, and the Tracker is wrapped in an AnalyticsHandler, so
 * the bindings form the chain Application, Context, Tracker, AnalyticsHandler.
 */
package com.dramerio.stickerpack.mihaitaboss.injection;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.BaseConstants;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Set once by the constructor with no null check; every provider here derives from it, so the
     * module must be built with the live Application.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    Tracker provideTracker(Context context) {
        // Each call creates a new tracker from the GoogleAnalytics instance; the singleton scope
        // keeps one per component.
        return GoogleAnalytics.getInstance(context).newTracker(BaseConstants.GOOGLE_ANALYTICS_ID);
    }

    @Provides
    @Singleton
    AnalyticsHandler provideAnalytics(Tracker tracker) {
        return new AnalyticsHandler(tracker);
    }
}
