// Stand-in for the YAIL runtime module, com.google.youngandroid.runtime (App Inventor's platform, not served by
// any registry): the members that Screen2 calls. Components, their properties and methods are found by name in
// the current form and called with their arguments coerced to the types named.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.Arrays;
import java.util.Calendar;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  /** FALSE in a built app; anything else while the live-development side drives the form. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form. */
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;

  /** (yail-divide n d) */
  public static final Procedure yail$Mndivide = new Procedure() {
    @Override
    public Object apply2(Object dividend, Object divisor) {
      return ((Number) dividend).doubleValue() / ((Number) divisor).doubleValue();
    }
  };

  /** (close-application) */
  public static final Procedure close$Mnapplication = new Procedure() {
    @Override
    public Object apply0() {
      ((Form) $Stthis$Mnform$St).finish();
      return null;
    }
  };

  private static final Object UNCOERCIBLE = new Object();

  /** The form being defined becomes the current form. */
  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return callComponentMethod(component, property, LList.Empty, LList.Empty);
  }

  /** Calls the method of the component (a symbol bound in the current form, or the component itself). */
  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    Object target = component instanceof Symbol ? environment("formEnvironment").get((Symbol) component) : component;
    return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(coerceArgs(method, args, types));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return Scheme.apply.apply2(procedure, LList.makeList(coerceArgs(name, args, types), 0));
  }

  /** Each argument coerced to its type; a YailRuntimeError naming the operation if one can't be. */
  private static Object[] coerceArgs(Object operation, Object args, Object types) {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      Object value = coerce(values[i], typeNames[i].toString());
      if (value == UNCOERCIBLE)
        throw new YailRuntimeError("The operation " + operation + " cannot accept the arguments: "
            + Arrays.toString(((LList) args).toArray()), "Bad arguments to " + operation);
      values[i] = value;
    }
    return values;
  }

  private static Object coerce(Object value, String type) {
    switch (type) {
      case "number":
        if (value instanceof Number)
          return value;
        try {
          return value instanceof CharSequence ? (Object) Double.valueOf(value.toString().trim()) : UNCOERCIBLE;
        } catch (NumberFormatException notANumber) {
          return UNCOERCIBLE;
        }
      case "text":
        return value == null ? UNCOERCIBLE : value.toString();
      case "boolean":
        return value instanceof Boolean ? value : UNCOERCIBLE;
      case "InstantInTime":
        return value instanceof Calendar ? value : UNCOERCIBLE;
      default:
        return value;
    }
  }

  private static Environment environment(String field) throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    Invoke.invoke.applyN(new Object[] { $Stthis$Mnform$St, "addToGlobalVarEnvironment", name, value });
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) throws Throwable {
    Environment globals = environment("globalVarEnvironment");
    return globals.isBound((Symbol) name) ? globals.get((Symbol) name) : defaultValue;
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    return Invoke.invoke.applyN(new Object[] { $Stthis$Mnform$St, "addToFormEnvironment", name, value });
  }

  /** Creates the component in its container at once, binds it and sets the form's field, then runs its init thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, environment("formEnvironment").get((Symbol) containerName));
    addToCurrentFormEnvironment(name, component);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    return initThunk == Boolean.FALSE ? null : Scheme.applyToArgs.apply1(initThunk);
  }

  /** Values that components hand to event handlers are already Scheme values here. */
  public static Object sanitizeComponentData(Object value) {
    return value;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static Object getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }
}
