// Stand-in for App Inventor's EventDispatcher: which dispatchers want which component's events, and the
// dispatch of an event that a component raises to each of them.
package com.google.appinventor.components.runtime;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
  /** For each event name, the dispatchers with the component name under which each registered it. */
  private static final HashMap<String, Set<Map.Entry<HandlesEventDispatching, String>>> registrations = new HashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>())
        .add(new SimpleImmutableEntry<>(dispatcher, componentName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.getOrDefault(eventName, new LinkedHashSet<>()).remove(new SimpleImmutableEntry<>(dispatcher, componentName));
  }

  /** Forgets every event that the dispatcher registered, under whatever component name. */
  public static void unregisterAllEventsForDelegation(HandlesEventDispatching dispatcher) {
    for (Set<Map.Entry<HandlesEventDispatching, String>> registered : registrations.values())
      registered.removeIf(registration -> registration.getKey() == dispatcher);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Offers the event to each registered dispatcher; true if one of them handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Map.Entry<HandlesEventDispatching, String> registration
        : new ArrayList<>(registrations.getOrDefault(eventName, new LinkedHashSet<>())))
      handled |= registration.getKey().dispatchEvent(component, registration.getValue(), eventName, args);
    return handled;
  }
}
