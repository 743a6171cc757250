// Stand-in for Kawa's gnu.expr.ModuleInfo: the one instance of each module class.
package gnu.expr;

import java.util.HashMap;

public class ModuleInfo {
  private static final HashMap<String, Object> instances = new HashMap<>();

  public static synchronized void register(Object module) {
    instances.put(module.getClass().getName(), module);
  }

  /** The module's registered instance, made by its constructor the first time it is asked for. */
  public static synchronized Object find(String className) throws Exception {
    Object module = instances.get(className);
    if (module == null)
      register(module = Class.forName(className).getConstructor().newInstance());
    return module;
  }
}
