// Stand-in for App Inventor's Canvas: a drawing of the view's own size, shown on white with the sprites over
// it. A finger raises TouchDown on the way down and Dragged on each move.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Canvas extends VisibleComponent {
  final ArrayList<ImageSprite> sprites = new ArrayList<>();
  private final Surface surface;
  private final Paint paint = new Paint();
  private Bitmap drawing;
  private android.graphics.Canvas pen;

  public Canvas(Component container) {
    surface = place(container, new Surface(container.getView().getContext()));
  }

  private class Surface extends View {
    private float startX, startY, prevX, prevY;

    Surface(Context context) {
      super(context);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      Bitmap old = drawing;
      drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      pen = new android.graphics.Canvas(drawing);
      if (old != null)
        pen.drawBitmap(old, 0, 0, null);
    }

    @Override
    protected void onDraw(android.graphics.Canvas on) {
      on.drawColor(Color.WHITE);
      on.drawBitmap(drawing, 0, 0, null);
      for (ImageSprite sprite : sprites)
        sprite.draw(on);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      // Only down and move raise events here, unlike App Inventor's Canvas, which also raises
      // TouchUp on the way up and Touched after a tap.
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        startX = prevX = x;
        startY = prevY = y;
        EventDispatcher.dispatchEvent(Canvas.this, "TouchDown", x, y);
      } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        boolean draggedAnySprite = false;
        for (ImageSprite sprite : sprites)
          draggedAnySprite |= sprite.bounds().contains(x, y);
        EventDispatcher.dispatchEvent(Canvas.this, "Dragged", startX, startY, prevX, prevY, x, y, draggedAnySprite);
        prevX = x;
        prevY = y;
      }
      return true;
    }
  }

  /** The width in pixels, once laid out. */
  public int Width() {
    return surface.getWidth();
  }

  public int Height() {
    return surface.getHeight();
  }

  public void PaintColor(int argb) {
    paint.setColor(argb);
  }

  public float LineWidth() {
    return paint.getStrokeWidth();
  }

  public void LineWidth(float width) {
    paint.setStrokeWidth(width);
  }

  public void DrawLine(float x1, float y1, float x2, float y2) {
    paint.setStyle(Paint.Style.STROKE);
    pen.drawLine(x1, y1, x2, y2, paint);
    surface.invalidate();
  }

  public void DrawCircle(float x, float y, float radius, boolean fill) {
    paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    pen.drawCircle(x, y, radius, paint);
    surface.invalidate();
  }

  public void Clear() {
    drawing.eraseColor(Color.TRANSPARENT);
    surface.invalidate();
  }

  /** Writes the canvas as shown to a JPEG under external storage, making its folders; gives back its path, or throws. */
  public String SaveAs(String fileName) throws IOException {
    File file = new File(android.os.Environment.getExternalStorageDirectory(), fileName);
    file.getParentFile().mkdirs();
    Bitmap shown = Bitmap.createBitmap(Width(), Height(), Bitmap.Config.ARGB_8888);
    surface.draw(new android.graphics.Canvas(shown));
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Always JPEG whatever the name's extension; App Inventor's Canvas picks PNG or JPEG by the
      // extension and reports a failure as a screen error instead of throwing.
      if (!shown.compress(Bitmap.CompressFormat.JPEG, 90, out))
        throw new IOException("Could not write " + file);
    }
    return file.getAbsolutePath();
  }
}
