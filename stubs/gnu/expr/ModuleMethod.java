// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs, telling it by its selector.
package gnu.expr;

import gnu.mapping.Procedure;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  private final Object name;
  private final HashMap<Object, Object> properties = new HashMap<>();

  /** The arity packs the least and most arguments as min + max * 4096; the module checks them by selector. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int arity) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return "#<procedure " + (name != null ? name : properties.get("source-location")) + ">";
  }
}
