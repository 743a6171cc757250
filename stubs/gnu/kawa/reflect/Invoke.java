// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make (a new instance of the named class) and invoke (a method by
// name), each choosing the public constructor or method whose parameters take the arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure {
  /** (make class-name args...) */
  public static final Invoke make = new Invoke(true);
  /** (invoke object method-name args...) */
  public static final Invoke invoke = new Invoke(false);

  private final boolean construct;

  private Invoke(boolean construct) {
    this.construct = construct;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int skip = construct ? 1 : 2;
    Object[] rest = Arrays.copyOfRange(args, skip, args.length);
    Class<?> type = construct ? Class.forName(args[0].toString()) : args[0].getClass();
    String name = construct ? type.getName() : args[1].toString();
    for (Executable candidate : construct ? type.getConstructors() : type.getMethods()) {
      Object[] values = (construct || candidate.getName().equals(name)) ? convert(candidate.getParameterTypes(), rest) : null;
      if (values == null)
        continue;
      try {
        return construct ? ((Constructor<?>) candidate).newInstance(values) : ((Method) candidate).invoke(args[0], values);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name + Arrays.toString(rest));
  }

  /** The arguments as the parameters take them (numbers narrowed to a primitive), or null if one doesn't fit. */
  private static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length)
      return null;
    Object[] values = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      if (arg instanceof Number && type.isPrimitive() && type != boolean.class && type != char.class) {
        Number number = (Number) arg;
        values[i] = type == int.class ? number.intValue() : type == long.class ? number.longValue()
            : type == float.class ? (Object) number.floatValue() : number.doubleValue();
      } else if (arg == null ? !type.isPrimitive() : MethodType.methodType(type).wrap().returnType().isInstance(arg)) {
        values[i] = arg;
      } else {
        return null;
      }
    }
    return values;
  }
}
