/*
 * Injects MainActivity's adController field by taking one value from the provider per
 * injectMembers call and writing it straight into the package-private field.
 */
package br.com.eldaro.massageador.ui.main;

import br.com.eldaro.massageador.util.ad.AdController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private Provider<AdController> adControllerProvider;

  public MainActivity_MembersInjector(Provider<AdController> adControllerProvider) {
    this.adControllerProvider = adControllerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    setAdController(instance, adControllerProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance.
   */
  public static void setAdController(MainActivity instance, AdController adController) {
    instance.adController = adController;
  }
}
