/*
 * Hands out a ProjectApi made by ApiModule.createProjectApi. Its only state is the module and a
 * ServiceFactory provider, and both are fixed at creation.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.ProjectApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class ProjectApiFactory implements ScopedProvider<ProjectApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private ProjectApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProjectApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new ProjectApiFactory(module, contextProvider);
  }

  /**
   * Lets construction run with an explicit module and context. The output goes through
   * Preconditions.nonNullProvided.
   */
  public static ProjectApi provideProjectApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createProjectApi(context));
  }

  @Override
  public ProjectApi get() {
    // Nothing is memoised, so repeated calls repeat both the context lookup and createProjectApi.
    return provideProjectApi(module, contextProvider.get());
  }
}
