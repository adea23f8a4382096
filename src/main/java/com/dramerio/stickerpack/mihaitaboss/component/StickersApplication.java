/*
 * Creates the single AppComponent when the process starts and publishes it through a static
 * accessor, so code outside the graph can reach the shared singletons.
 */
package com.dramerio.stickerpack.mihaitaboss.component;

import android.app.Application;

import com.dramerio.stickerpack.mihaitaboss.injection.AppComponent;
import com.dramerio.stickerpack.mihaitaboss.injection.AppModule;
import com.dramerio.stickerpack.mihaitaboss.injection.DaggerAppComponent;

/**
 * Builds the application-wide graph once, before any activity starts.
 */
public class StickersApplication extends Application {

    private static AppComponent component;

    public static AppComponent component() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // component() returns null until this line has run, so callers must come after
        // Application.onCreate; the graph is stored before inject is called on it.
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);
    }
}
