/*
 * Static setters that assign a CategoryApi and UserSettings2 to a CategoryJob; settings is read in
 * mode 2 to build the type filter.
 */
package de.lorletec.core.jobs.category;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.CategoryApi;

public final class CategoryJobInjector {
  public static void setApi(CategoryJob injectable, CategoryApi api) {
    injectable.api = api;
  }

  public static void setSettings(CategoryJob injectable, UserSettings2 settings) {
    injectable.settings = settings;
  }
}
