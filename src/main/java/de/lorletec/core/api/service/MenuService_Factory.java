/*
 * Builds MenuService objects for the injection framework. create stores a MenuApi provider, and
 * each get() fetches an api from it and hands it to newInstance, so every get() returns a new
 * MenuService.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MenuApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class MenuService_Factory implements ScopedProvider<MenuService> {
  private final ValueProvider<MenuApi> apiProvider;

  private MenuService_Factory(ValueProvider<MenuApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MenuService_Factory create(ValueProvider<MenuApi> apiProvider) {
    return new MenuService_Factory(apiProvider);
  }

  public static MenuService newInstance(MenuApi api) {
    return new MenuService(api);
  }

  @Override
  public MenuService get() {
    return newInstance(apiProvider.get());
  }
}
