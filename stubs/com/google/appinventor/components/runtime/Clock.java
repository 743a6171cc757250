// Stand-in for App Inventor's Clock: the instant now, and an instant formatted by a pattern.
package com.google.appinventor.components.runtime;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Clock {
  public Clock(Component container) {}

  public Calendar Now() {
    return Calendar.getInstance();
  }

  public String FormatDateTime(Calendar instant, String pattern) {
    return new SimpleDateFormat(pattern).format(instant.getTime());
  }
}
