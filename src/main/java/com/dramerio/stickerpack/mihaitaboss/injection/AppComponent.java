/*
 * Dagger component interface for application-wide singletons, assembled from AppModule, DataModule
 * and RemoteModule. Its inject methods accept the application and a MoreAdapter for member
 * injection, and its getters expose the repository, analytics handler and Context to code outside
 * injection.
 */
package com.dramerio.stickerpack.mihaitaboss.injection;

import android.content.Context;

import com.dramerio.stickerpack.mihaitaboss.component.StickersApplication;
import com.dramerio.stickerpack.mihaitaboss.data.DataModule;
import com.dramerio.stickerpack.mihaitaboss.data.DataRepository;
import com.dramerio.stickerpack.mihaitaboss.data.remote.RemoteModule;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;
import com.dramerio.stickerpack.mihaitaboss.presentation.screen.main.MoreAdapter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class, DataModule.class, RemoteModule.class
})
public interface AppComponent {
    void inject(StickersApplication app);
    void inject(MoreAdapter adapter);
    DataRepository dataRepository();
    AnalyticsHandler analytics();
    Context context();
}
