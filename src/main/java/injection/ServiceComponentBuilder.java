/*
 * Builder contract: bind the Service, then build() returns a ServiceComponent.
 */
package injection;

import android.app.Service;

import components.ServiceComponent;

public interface ServiceComponentBuilder {
  ServiceComponentBuilder service(Service service);

  ServiceComponent build();
}
