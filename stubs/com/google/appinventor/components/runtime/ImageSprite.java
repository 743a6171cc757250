// Stand-in for App Inventor's ImageSprite: a picture that its Canvas draws over its drawing.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.RectF;
import java.io.IOException;

public class ImageSprite {
  private final Canvas canvas;
  private Bitmap picture;
  private int width = -1;
  private int height = -1;
  private float x;
  private float y;

  public ImageSprite(Canvas container) {
    canvas = container;
    canvas.sprites.add(this);
  }

  /**
   * This stub reads only an app asset, and a missing one throws IOException; App Inventor's
   * ImageSprite logs the failure and leaves the sprite without a picture.
   */
  public void Picture(String asset) throws IOException {
    picture = VisibleComponent.picture(canvas.getView(), asset);
    canvas.getView().invalidate();
  }

  /** The width set: -1 the picture's own, -2 the canvas's, else pixels. */
  public int Width() {
    return width;
  }

  public void Width(int width) {
    this.width = width;
    canvas.getView().invalidate();
  }

  public int Height() {
    return height;
  }

  public void Height(int height) {
    this.height = height;
    canvas.getView().invalidate();
  }

  public void X(float x) {
    this.x = x;
    canvas.getView().invalidate();
  }

  public void Y(float y) {
    this.y = y;
    canvas.getView().invalidate();
  }

  /** Where the sprite is on its canvas. */
  RectF bounds() {
    return new RectF(x, y, x + length(width, canvas.Width(), picture == null ? 0 : picture.getWidth()),
        y + length(height, canvas.Height(), picture == null ? 0 : picture.getHeight()));
  }

  private static int length(int length, int fill, int own) {
    return length == -2 ? fill : length == -1 ? own : length;
  }

  void draw(android.graphics.Canvas on) {
    if (picture != null)
      on.drawBitmap(picture, null, bounds(), null);
  }
}
