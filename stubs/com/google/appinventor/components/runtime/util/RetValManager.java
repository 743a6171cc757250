// Stand-in for App Inventor's util.RetValManager: the results that the live-development side reads, here the
// errors sent to it, kept until it fetches them.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager {
  private static final ArrayList<String> errors = new ArrayList<>();

  public static synchronized void sendError(String error) {
    errors.add(error);
  }

  /** The errors sent since the last fetch. */
  public static synchronized List<String> fetch() {
    List<String> sent = new ArrayList<>(errors);
    errors.clear();
    return sent;
  }
}
