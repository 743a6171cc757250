// Stand-in for App Inventor's TinyDB: Screen2 creates one and calls none of its members.
package com.google.appinventor.components.runtime;

public class TinyDB {
  public TinyDB(Component container) {}
}
