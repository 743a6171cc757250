// Stand-in for App Inventor's Button: a button showing a picture, raising Click.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.BitmapDrawable;
import java.io.IOException;

public class Button extends VisibleComponent {
  private final android.widget.Button button;

  public Button(Component container) {
    button = place(container, new android.widget.Button(container.getView().getContext()));
    button.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Image(String asset) throws IOException {
    // A missing asset throws here; App Inventor's Button logs it instead.
    button.setBackground(new BitmapDrawable(button.getResources(), picture(button, asset)));
  }
}
