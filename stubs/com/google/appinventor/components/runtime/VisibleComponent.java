// Part of the stand-ins for App Inventor's components: what the visible ones share, a view shown in the
// container's own, and its Width and Height.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;

public abstract class VisibleComponent implements Component {
  private View view;

  /** Shows the view in the container's own, as this component's view. */
  protected <T extends View> T place(Component container, T view) {
    ((ViewGroup) container.getView()).addView(view);
    this.view = view;
    return view;
  }

  @Override
  public View getView() {
    return view;
  }

  public void Width(int width) {
    setLength(width, true);
  }

  public void Height(int height) {
    setLength(height, false);
  }

  /**
   * -1 automatic, -2 fill parent (sharing what is left along an arrangement's direction), -1000-N N percent of the
   * screen, else pixels.
   */
  private void setLength(int length, boolean width) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    boolean along = ((LinearLayout) view.getParent()).getOrientation() == (width ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    int screen = width ? view.getResources().getDisplayMetrics().widthPixels : view.getResources().getDisplayMetrics().heightPixels;
    int pixels = length <= -1000 ? (-1000 - length) * screen / 100
        : length == -2 ? (along ? 0 : ViewGroup.LayoutParams.MATCH_PARENT)
        : length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : length;
    if (along)
      params.weight = length == -2 ? 1 : 0;
    if (width)
      params.width = pixels;
    else
      params.height = pixels;
    view.setLayoutParams(params);
  }

  /** A picture from the app's assets. */
  static Bitmap picture(View view, String asset) throws IOException {
    try (InputStream in = view.getContext().getAssets().open(asset)) {
      return BitmapFactory.decodeStream(in);
    }
  }
}
