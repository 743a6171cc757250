// Stand-in for App Inventor's Component: a part of a screen that raises events through EventDispatcher.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface Component {
  /** The Android view that shows this component; a container holds its children's views in its own. */
  View getView();
}
