// Stand-in for App Inventor's HandlesEventDispatching: what runs the handlers of the events registered with it.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
