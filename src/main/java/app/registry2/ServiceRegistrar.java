/*
 * Shared singleton whose c method calls the container's a method with ConfigDependency.class and
 * e9.d_2.class, then returns a new ServiceInstance.
 */
package app.registry2;

import k7.y_2;

public final class ServiceRegistrar implements k7.f_2 {
  public static final ServiceRegistrar instance = new ServiceRegistrar();

  @Override
  public final Object c(y_2 container) {
    ConfigDependency config = container.a(ConfigDependency.class);
    e9.d_2 dependency = container.a(e9.d_2.class);

    return new ServiceInstance();
  }
}
