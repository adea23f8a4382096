/*
 * Dagger component, scoped per activity, that draws its bindings from AppComponent and fills
 * MainActivity's injected members.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import com.dramerio.stickerpack.mihaitaboss.injection.AppComponent;
import com.dramerio.stickerpack.mihaitaboss.injection.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class})
public interface MainComponent {

  void inject(MainActivity mainActivity);
}
