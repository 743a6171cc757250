// Stand-in for App Inventor's HorizontalArrangement: a row of components.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalArrangement extends VisibleComponent {
  private final LinearLayout row;

  public HorizontalArrangement(Component container) {
    row = place(container, new LinearLayout(container.getView().getContext()));
    row.setOrientation(LinearLayout.HORIZONTAL);
  }

  public void BackgroundColor(int argb) {
    row.setBackgroundColor(argb);
  }
}
