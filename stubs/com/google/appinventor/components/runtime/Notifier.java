// Stand-in for App Inventor's Notifier: shows an alert to the user.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.widget.Toast;

public class Notifier {
  private final Context context;

  public Notifier(Component container) {
    context = container.getView().getContext();
  }

  /** Shows the text; Screen2 passes two more arguments (true and 1), which the alert has no use for. */
  public void ShowAlert(String notice, boolean unused, int unusedNumber) {
    Toast.makeText(context, notice, Toast.LENGTH_SHORT).show();
  }
}
