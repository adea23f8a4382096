/*
 * Builds the screen-level injector on top of an existing AppComponent: two providers forward to
 * its dataRepository() and analytics() methods, and a MainActivity members injector takes both to
 * fill the activity's fields. The builder must receive the AppComponent before build(), and
 * inject() is the only way the component is used.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import com.dramerio.stickerpack.mihaitaboss.data.DataRepository;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;
import com.dramerio.stickerpack.mihaitaboss.injection.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the repository and analytics from the AppComponent, so MainActivity shares its singletons.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<AnalyticsHandler> analyticsProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous factory copies builder.appComponent into its own field when created, so calling
   * appComponent() on the builder again afterwards does not change this component.
   */
  private void initialize(final Builder builder) {

    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            // Every get() calls through to the AppComponent, so instance sharing is whatever the
            // AppComponent applies; this component caches nothing.
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsProvider =
        new Factory<AnalyticsHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsHandler get() {
            return Preconditions.checkNotNull(
                appComponent.analytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must run after both providers are assigned, because they are passed in by value here.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(dataRepositoryProvider, analyticsProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // Fails fast when appComponent() was never called; passing null to appComponent() fails
      // earlier, with NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
