/*
 * Routes each call of a Screen2 procedure, by the selector number of its ModuleMethod, to the
 * Screen2 method it stands for. Kawa calls apply0, apply1, apply2, apply4 or applyN by how many
 * arguments the call has, so each switch lists only the selectors of that arity. A selector
 * missing from a switch falls through to ModuleBody's own method. Static Screen2 methods need no
 * instance; the others go through $main, which must be set before any of them runs.
 */
package com.calsanix.emily2541.MusicStaffDrawNote;

import com.google.appinventor.components.runtime.Component;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

/**
 * Runs Screen2's procedures: each ModuleMethod that Screen2's constructor makes on this frame calls the method
 * that its selector names, with the arguments it is given.
 */
public class Screen2$frame extends ModuleBody {
  /**
   * The screen whose instance methods the cases call; while it is null, any case that goes through
   * it throws NullPointerException, though the static cases still run.
   */
  Screen2 $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Selectors 15 to 52, without 49 and 50, which take arguments; a Screen2 method returning void
    // is answered with null, so every call yields a value.
    switch (method.selector) {
      case 15: return Screen2.theNullValueInit();
      case 16: $main.$define(); return null;
      case 17: return Screen2.gRadiusInit();
      case 18: return Screen2.gSaveCountInit();
      case 19: return Screen2.screen2PropertiesInit();
      case 20: return $main.Screen2$Initialize();
      case 21: return Screen2.horizontalArrangementInitRepl();
      case 22: return Screen2.horizontalArrangementInit();
      case 23: return Screen2.button1InitRepl();
      case 24: return Screen2.button1Init();
      case 25: return $main.Button1$Click();
      case 26: return Screen2.button2InitRepl();
      case 27: return Screen2.button2Init();
      case 28: return $main.Button2$Click();
      case 29: return Screen2.button3InitRepl();
      case 30: return Screen2.button3Init();
      case 31: return $main.Button3$Click();
      case 32: return Screen2.button4InitRepl();
      case 33: return Screen2.button4Init();
      case 34: return $main.Button4$Click();
      case 35: return Screen2.button5InitRepl();
      case 36: return Screen2.button5Init();
      case 37: return $main.Button5$Click();
      case 38: return Screen2.button6InitRepl();
      case 39: return Screen2.button6Init();
      case 40: return $main.Button6$Click();
      case 41: return Screen2.button7InitRepl();
      case 42: return Screen2.button7Init();
      case 43: return $main.Button7$Click();
      case 44: return Screen2.button8InitRepl();
      case 45: return Screen2.button8Init();
      case 46: return $main.Button8$Click();
      case 47: return Screen2.canvas1InitRepl();
      case 48: return Screen2.canvas1Init();
      case 51: return Screen2.imageSprite1InitRepl();
      case 52: return Screen2.imageSprite1Init();
      default: return super.apply0(method);
    }
  }

  /**
   * One-argument calls; a Symbol parameter is cast, so any other kind of argument throws
   * ClassCastException before the Screen2 method runs.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 1: $main.androidLogForm(arg1); return null;
      case 3: return $main.lookupInFormEnvironment((Symbol) arg1);
      case 5: return $main.isBoundInFormEnvironment((Symbol) arg1);
      case 10: $main.addToFormDoAfterCreation(arg1); return null;
      case 11: $main.sendError(arg1); return null;
      case 12: $main.processException(arg1); return null;
      default: return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 2: $main.addToFormEnvironment((Symbol) arg1, arg2); return null;
      // Selector 3 is also in apply1: the same procedure called with one argument reaches the
      // one-argument lookupInFormEnvironment there, and with two arguments this overload.
      case 3: return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
      case 6: $main.addToGlobalVarEnvironment((Symbol) arg1, arg2); return null;
      case 7: $main.addToEvents(arg1, arg2); return null;
      case 9: $main.addToGlobalVars(arg1, arg2); return null;
      case 14: return $main.lookupHandler(arg1, arg2);
      case 49: return $main.Canvas1$TouchDown(arg1, arg2);
      default: return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 8: $main.addToComponents(arg1, arg2, arg3, arg4); return null;
      // The event's own arguments come as one Object[] in the fourth place, not spread over more
      // parameters.
      case 13: return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4);
      default: return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    // Canvas1$Dragged takes seven arguments, more than apply4 covers, so they come as an array
    // that must hold at least seven elements.
    if (method.selector == 50)
      return $main.Canvas1$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
    return super.applyN(method, args);
  }
}
