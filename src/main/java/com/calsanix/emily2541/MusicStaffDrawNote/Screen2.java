/*
 * Builds an App Inventor screen where a row of eight image buttons controls drawing on a canvas,
 * and touching and dragging on the canvas draws on it. Four buttons set a black paint color with
 * line widths 2, 5, 10 or 15, and one sets another paint color with width 15. The others clear the
 * canvas, save it as a timestamped image, or close the application. Setup has two phases: run
 * either applies each declaration at once when the runtime's REPL flag is set, or queues it in
 * four lists, and $define then calls run and drains those lists in a fixed order. At runtime
 * dispatchEvent finds each handler in formEnvironment by its full event name and calls it.
 */
package com.calsanix.emily2541.MusicStaffDrawNote;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The form is a Kawa module whose ModuleMethod fields wrap the handlers and helper procedures, so
 * the Scheme runtime can store and call them as values. It implements Runnable so that run() can
 * execute the module body through a CallContext.
 */
public class Screen2 extends Form implements Runnable {
  /**
   * Set to Boolean.FALSE by run; nothing shown here reads it.
   */
  public Boolean debugForm;
  /**
   * Each component field stays null until $define creates the component and stores it with SlotSet
   * by field name. The field names must therefore match the component symbols exactly, such as
   * "Button1".
   */
  public Button Button1;
  public Button Button2;
  public Button Button3;
  public Button Button4;
  public Button Button5;
  public Button Button6;
  public Button Button7;
  public Button Button8;
  /**
   * Shared drawing surface: the button handlers change its PaintColor and LineWidth,
   * Canvas1$TouchDown reads LineWidth, and Canvas1$Dragged draws lines and circles on it.
   */
  public Canvas Canvas1;
  public Clock Clock1;
  public HorizontalArrangement HorizontalArrangement1;
  /**
   * Placed inside Canvas1; Screen2$Initialize copies the canvas width and height onto it once the
   * screen has laid out.
   */
  public ImageSprite ImageSprite1;
  public Notifier Notifier1;
  public TinyDB TinyDB1;
  /**
   * These procedure objects are built in the constructor, each bound to the same frame with its
   * own index and name symbol.
   */
  public final ModuleMethod androidLogFormMethod;
  public final ModuleMethod addToFormEnvironmentMethod;
  public final ModuleMethod lookupInFormEnvironmentMethod;
  public final ModuleMethod isBoundInFormEnvironmentMethod;
  public final ModuleMethod addToGlobalVarEnvironmentMethod;
  public final ModuleMethod addToEventsMethod;
  public final ModuleMethod addToComponentsMethod;
  public final ModuleMethod addToGlobalVarsMethod;
  public final ModuleMethod addToFormDoAfterCreationMethod;
  public final ModuleMethod sendErrorMethod;
  public final ModuleMethod processExceptionMethod;
  public final ModuleMethod dispatchEventMethod;
  public final ModuleMethod lookupHandlerMethod;
  public final ModuleMethod $define;
  /**
   * Handler objects stored in formEnvironment under symbols such as Button1$Click, which is where
   * lookupHandler finds them when an event is dispatched.
   */
  public final ModuleMethod Screen2$Initialize;
  public final ModuleMethod Button1$Click;
  public final ModuleMethod Button2$Click;
  public final ModuleMethod Button3$Click;
  public final ModuleMethod Button4$Click;
  public final ModuleMethod Button5$Click;
  public final ModuleMethod Button6$Click;
  public final ModuleMethod Button7$Click;
  public final ModuleMethod Button8$Click;
  public final ModuleMethod Canvas1$TouchDown;
  public final ModuleMethod Canvas1$Dragged;
  /**
   * Holds the symbol Screen2; run sets it.
   */
  public Symbol formNameSymbol;
  /**
   * Pending (component . event) pairs built by addToEvents. cons prepends, so the newest entry is
   * first, and $define registers them in that order without reversing.
   */
  public LList eventsToRegister;
  /**
   * Pending four-element descriptors (container type name initThunk), newest first; $define
   * reverses the list so components are created in declaration order.
   */
  public LList componentsToCreate;
  /**
   * Pending (symbol thunk) pairs for global variables, newest first; $define reverses the list
   * before evaluating each thunk.
   */
  public LList globalVarsToCreate;
  /**
   * Pending Promise objects that $define forces after the global variables are created and before
   * any component exists.
   */
  public LList formDoAfterCreation;
  /**
   * Maps symbols to the form itself, every created component and every event handler. Both
   * lookupInFormEnvironment and dispatchEvent depend on these bindings.
   */
  public Environment formEnvironment;
  /**
   * Holds the global variables of the blocks program, for example g$radius and g$save_count, once
   * $define has evaluated their init thunks.
   */
  public Environment globalVarEnvironment;
  /**
   * Static handle to the live form: run clears it, and $define sets it to this instance after run
   * returns.
   */
  public static Screen2 Screen2;
  /**
   * These static thunks start as null and are assigned by the constructor. run passes them into
   * the queues, so a Screen2 must be constructed before run executes. Constructing another
   * instance replaces them.
   */
  static ModuleMethod THE_NULL_VALUE_INIT = null;
  static ModuleMethod BUTTON8_INIT = null;
  static ModuleMethod BUTTON7_INIT = null;
  static ModuleMethod BUTTON8_INIT_REPL = null;
  static ModuleMethod BUTTON7_INIT_REPL = null;
  static ModuleMethod BUTTON6_INIT = null;
  static ModuleMethod BUTTON6_INIT_REPL = null;
  static ModuleMethod BUTTON5_INIT = null;
  static ModuleMethod BUTTON5_INIT_REPL = null;
  static ModuleMethod BUTTON4_INIT = null;
  static ModuleMethod BUTTON4_INIT_REPL = null;
  static ModuleMethod BUTTON3_INIT = null;
  static ModuleMethod BUTTON3_INIT_REPL = null;
  static ModuleMethod BUTTON2_INIT = null;
  static ModuleMethod BUTTON2_INIT_REPL = null;
  static ModuleMethod BUTTON1_INIT = null;
  static ModuleMethod BUTTON1_INIT_REPL = null;
  static ModuleMethod HORIZONTAL_ARRANGEMENT_INIT = null;
  static ModuleMethod HORIZONTAL_ARRANGEMENT_INIT_REPL = null;
  static ModuleMethod SCREEN2_PROPERTIES_INIT = null;
  /**
   * Zero-argument procedures that produce the starting values of g$save_count and g$radius;
   * $define calls them through Scheme.applyToArgs.
   */
  static ModuleMethod G_SAVE_COUNT_INIT = null;
  static ModuleMethod G_RADIUS_INIT = null;
  static ModuleMethod CANVAS1_INIT = null;
  static ModuleMethod CANVAS1_INIT_REPL = null;
  static ModuleMethod IMAGE_SPRITE1_INIT = null;
  static ModuleMethod IMAGE_SPRITE1_INIT_REPL = null;

  /**
   * Interned symbols used as environment keys, component names, property names and event names.
   * They must be the same instances the runtime uses, because Environment lookups match on the
   * symbol.
   */
  static final SimpleSymbol LOOKUP_HANDLER_SYM;
  static final SimpleSymbol DISPATCH_EVENT_SYM;
  static final SimpleSymbol SEND_ERROR_SYM;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYM;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYM;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYM;
  static final SimpleSymbol ADD_TO_EVENTS_SYM;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYM;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYM;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYM;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYM;
  static final SimpleSymbol ANDROID_LOG_FORM_SYM;
  /**
   * Fully qualified component class names; during $define, Invoke.make instantiates the class
   * named here with the container as its argument.
   */
  static final FString NOTIFIER_CLASS;
  static final FString NOTIFIER_CLASS_REPL;
  static final FString TINY_DB_CLASS;
  static final SimpleSymbol TINY_DB1;
  static final FString TINY_DB_CLASS_REPL;
  static final FString CLOCK_CLASS;
  static final FString CLOCK_CLASS_REPL;
  static final FString IMAGE_SPRITE_CLASS;
  static final SimpleSymbol Y;
  static final IntNum ZERO;
  static final SimpleSymbol X;
  static final SimpleSymbol PICTURE;
  static final FString IMAGE_SPRITE_CLASS_REPL;
  static final SimpleSymbol DRAGGED;
  static final SimpleSymbol CANVAS1_DRAGGED;
  static final SimpleSymbol NUMBER;
  static final SimpleSymbol BOOLEAN;
  /**
   * Argument type lists passed to callComponentMethod and callYailPrimitive, one entry per
   * argument in order. For example, DrawCircle takes number, number, number, boolean.
   */
  static final PairWithPosition DRAW_CIRCLE_ARG_TYPES;
  static final SimpleSymbol DRAW_CIRCLE;
  static final PairWithPosition DRAW_LINE_ARG_TYPES;
  static final SimpleSymbol CURRENT_Y;
  static final SimpleSymbol CURRENT_X;
  static final SimpleSymbol PREV_Y;
  static final SimpleSymbol PREV_X;
  static final SimpleSymbol DRAW_LINE;
  static final SimpleSymbol TOUCH_DOWN;
  static final SimpleSymbol CANVAS1_TOUCH_DOWN;
  static final PairWithPosition DIVIDE_ARG_TYPES;
  static final FString CANVAS_CLASS;
  static final FString CANVAS_CLASS_REPL;
  static final SimpleSymbol BUTTON8_CLICK;
  static final FString BUTTON_CLASS_8;
  static final SimpleSymbol BUTTON8;
  static final FString BUTTON_CLASS_8_REPL;
  static final SimpleSymbol BUTTON7_CLICK;
  static final SimpleSymbol TEXT;
  static final PairWithPosition SHOW_ALERT_ARG_TYPES;
  static final IntNum ONE;
  static final SimpleSymbol SHOW_ALERT;
  static final SimpleSymbol NOTIFIER1;
  static final PairWithPosition SAVE_AS_ARG_TYPES;
  static final PairWithPosition JOIN_ARG_TYPES;
  static final PairWithPosition FORMAT_DATE_TIME_ARG_TYPES;
  static final SimpleSymbol NOW;
  static final SimpleSymbol FORMAT_DATE_TIME;
  static final SimpleSymbol CLOCK1;
  static final SimpleSymbol SAVE_AS;
  static final FString BUTTON_CLASS_7;
  static final SimpleSymbol BUTTON7;
  static final FString BUTTON_CLASS_7_REPL;
  static final SimpleSymbol BUTTON6_CLICK;
  static final SimpleSymbol CLEAR;
  static final FString BUTTON_CLASS_6;
  static final SimpleSymbol BUTTON6;
  static final FString BUTTON_CLASS_6_REPL;
  static final SimpleSymbol BUTTON5_CLICK;
  static final IntNum NEG_ONE;
  static final FString BUTTON_CLASS_5;
  static final SimpleSymbol BUTTON5;
  static final FString BUTTON_CLASS_5_REPL;
  static final SimpleSymbol BUTTON4_CLICK;
  static final IntNum FIFTEEN;
  /**
   * The four PAINT_COLOR_BLACK constants hold the same number, one for each of Button1 to Button4.
   */
  static final IntNum PAINT_COLOR_BLACK_4;
  static final FString BUTTON_CLASS_4;
  static final SimpleSymbol BUTTON4;
  static final FString BUTTON_CLASS_4_REPL;
  static final SimpleSymbol BUTTON3_CLICK;
  static final IntNum TEN;
  static final IntNum PAINT_COLOR_BLACK_3;
  static final FString BUTTON_CLASS_3;
  static final SimpleSymbol BUTTON3;
  static final FString BUTTON_CLASS_3_REPL;
  static final SimpleSymbol BUTTON2_CLICK;
  static final IntNum FIVE;
  static final IntNum PAINT_COLOR_BLACK_2;
  static final FString BUTTON_CLASS_2;
  static final SimpleSymbol BUTTON2;
  static final FString BUTTON_CLASS_2_REPL;
  static final SimpleSymbol CLICK;
  static final SimpleSymbol BUTTON1_CLICK;
  static final SimpleSymbol LINE_WIDTH;
  static final IntNum PAINT_COLOR_BLACK_1;
  static final SimpleSymbol PAINT_COLOR;
  static final FString BUTTON_CLASS_1;
  static final SimpleSymbol IMAGE;
  static final SimpleSymbol BUTTON1;
  static final FString BUTTON_CLASS_1_REPL;
  static final FString HORIZONTAL_ARRANGEMENT_CLASS;
  static final IntNum LENGTH_FILL_PARENT;
  static final IntNum LENGTH_TEN_PERCENT;
  static final IntNum BACKGROUND_COLOR_VALUE;
  static final SimpleSymbol BACKGROUND_COLOR;
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
  static final FString HORIZONTAL_ARRANGEMENT_CLASS_REPL;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol SCREEN2_INITIALIZE;
  static final SimpleSymbol HEIGHT;
  static final SimpleSymbol CANVAS1;
  static final SimpleSymbol WIDTH;
  static final SimpleSymbol IMAGE_SPRITE1;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final IntNum STATUS_BAR_COLOR_VALUE;
  static final SimpleSymbol STATUS_BAR_COLOR;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol SHOW_STATUS_BAR;
  static final SimpleSymbol SCREEN_ORIENTATION;
  static final SimpleSymbol OPEN_SCREEN_ANIMATION;
  static final SimpleSymbol CLOSE_SCREEN_ANIMATION;
  static final SimpleSymbol APP_NAME;
  static final IntNum TWO;
  static final SimpleSymbol ALIGN_VERTICAL;
  static final IntNum THREE;
  static final SimpleSymbol ALIGN_HORIZONTAL;
  static final IntNum ACTION_BAR_COLOR_VALUE;
  static final SimpleSymbol ACTION_BAR_COLOR;
  /**
   * Global variable names use the g$ prefix, the same symbols that Button7$Click and
   * Canvas1$Dragged look up in the current form environment.
   */
  static final SimpleSymbol G_SAVE_COUNT;
  static final SimpleSymbol G_RADIUS;
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol SCREEN2;

  static {
    try {
      // readResolve returns the interned SimpleSymbol for each name, so every reference to a given
      // name shares one instance.
      LOOKUP_HANDLER_SYM = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT_SYM = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYM = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYM = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYM = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYM = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYM = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYM = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYM = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYM = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYM = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      TINY_DB_CLASS = new FString("com.google.appinventor.components.runtime.TinyDB");
      TINY_DB1 = (SimpleSymbol)new SimpleSymbol("TinyDB1").readResolve();
      TINY_DB_CLASS_REPL = new FString("com.google.appinventor.components.runtime.TinyDB");
      CLOCK_CLASS = new FString("com.google.appinventor.components.runtime.Clock");
      CLOCK_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      IMAGE_SPRITE_CLASS = new FString("com.google.appinventor.components.runtime.ImageSprite");
      Y = (SimpleSymbol)new SimpleSymbol("Y").readResolve();
      ZERO = IntNum.make(0);
      X = (SimpleSymbol)new SimpleSymbol("X").readResolve();
      PICTURE = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      IMAGE_SPRITE_CLASS_REPL = new FString("com.google.appinventor.components.runtime.ImageSprite");
      DRAGGED = (SimpleSymbol)new SimpleSymbol("Dragged").readResolve();
      CANVAS1_DRAGGED = (SimpleSymbol)new SimpleSymbol("Canvas1$Dragged").readResolve();
      NUMBER = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      BOOLEAN = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      // Each PairWithPosition builds one cell of a Scheme list and also records a source file and
      // position for error reporting. The list order is the argument order.
      DRAW_CIRCLE_ARG_TYPES = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, PairWithPosition.make(BOOLEAN, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635245), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635238), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635231), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635223);
      DRAW_CIRCLE = (SimpleSymbol)new SimpleSymbol("DrawCircle").readResolve();
      DRAW_LINE_ARG_TYPES = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635072), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635065), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635058), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 635050);
      CURRENT_Y = (SimpleSymbol)new SimpleSymbol("$currentY").readResolve();
      CURRENT_X = (SimpleSymbol)new SimpleSymbol("$currentX").readResolve();
      PREV_Y = (SimpleSymbol)new SimpleSymbol("$prevY").readResolve();
      PREV_X = (SimpleSymbol)new SimpleSymbol("$prevX").readResolve();
      DRAW_LINE = (SimpleSymbol)new SimpleSymbol("DrawLine").readResolve();
      TOUCH_DOWN = (SimpleSymbol)new SimpleSymbol("TouchDown").readResolve();
      CANVAS1_TOUCH_DOWN = (SimpleSymbol)new SimpleSymbol("Canvas1$TouchDown").readResolve();
      DIVIDE_ARG_TYPES = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 626812), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 626804);
      CANVAS_CLASS = new FString("com.google.appinventor.components.runtime.Canvas");
      CANVAS_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Canvas");
      BUTTON8_CLICK = (SimpleSymbol)new SimpleSymbol("Button8$Click").readResolve();
      BUTTON_CLASS_8 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON8 = (SimpleSymbol)new SimpleSymbol("Button8").readResolve();
      BUTTON_CLASS_8_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON7_CLICK = (SimpleSymbol)new SimpleSymbol("Button7$Click").readResolve();
      TEXT = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      SHOW_ALERT_ARG_TYPES = PairWithPosition.make(TEXT, PairWithPosition.make(BOOLEAN, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528945), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528937), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528931);
      ONE = IntNum.make(1);
      SHOW_ALERT = (SimpleSymbol)new SimpleSymbol("ShowAlert").readResolve();
      NOTIFIER1 = (SimpleSymbol)new SimpleSymbol("Notifier1").readResolve();
      SAVE_AS_ARG_TYPES = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528795);
      JOIN_ARG_TYPES = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528778), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528773), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528768), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528762);
      FORMAT_DATE_TIME_ARG_TYPES = PairWithPosition.make((SimpleSymbol)new SimpleSymbol("InstantInTime").readResolve(), PairWithPosition.make(TEXT, LList.Empty, "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528745), "/tmp/1526007867562_0.9151396309854283-0/youngandroidproject/../src/com/calsanix/sampleuser/MusicStaffDrawNote/Screen2.yail", 528730);
      NOW = (SimpleSymbol)new SimpleSymbol("Now").readResolve();
      FORMAT_DATE_TIME = (SimpleSymbol)new SimpleSymbol("FormatDateTime").readResolve();
      CLOCK1 = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
      SAVE_AS = (SimpleSymbol)new SimpleSymbol("SaveAs").readResolve();
      BUTTON_CLASS_7 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON7 = (SimpleSymbol)new SimpleSymbol("Button7").readResolve();
      BUTTON_CLASS_7_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON6_CLICK = (SimpleSymbol)new SimpleSymbol("Button6$Click").readResolve();
      CLEAR = (SimpleSymbol)new SimpleSymbol("Clear").readResolve();
      BUTTON_CLASS_6 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON6 = (SimpleSymbol)new SimpleSymbol("Button6").readResolve();
      BUTTON_CLASS_6_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON5_CLICK = (SimpleSymbol)new SimpleSymbol("Button5$Click").readResolve();
      NEG_ONE = IntNum.make(-1);
      BUTTON_CLASS_5 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON5 = (SimpleSymbol)new SimpleSymbol("Button5").readResolve();
      BUTTON_CLASS_5_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON4_CLICK = (SimpleSymbol)new SimpleSymbol("Button4$Click").readResolve();
      FIFTEEN = IntNum.make(15);
      PAINT_COLOR_BLACK_4 = IntNum.make(-16777216);
      BUTTON_CLASS_4 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON4 = (SimpleSymbol)new SimpleSymbol("Button4").readResolve();
      BUTTON_CLASS_4_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON3_CLICK = (SimpleSymbol)new SimpleSymbol("Button3$Click").readResolve();
      TEN = IntNum.make(10);
      PAINT_COLOR_BLACK_3 = IntNum.make(-16777216);
      BUTTON_CLASS_3 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON3 = (SimpleSymbol)new SimpleSymbol("Button3").readResolve();
      BUTTON_CLASS_3_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON2_CLICK = (SimpleSymbol)new SimpleSymbol("Button2$Click").readResolve();
      FIVE = IntNum.make(5);
      PAINT_COLOR_BLACK_2 = IntNum.make(-16777216);
      BUTTON_CLASS_2 = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON2 = (SimpleSymbol)new SimpleSymbol("Button2").readResolve();
      BUTTON_CLASS_2_REPL = new FString("com.google.appinventor.components.runtime.Button");
      CLICK = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      BUTTON1_CLICK = (SimpleSymbol)new SimpleSymbol("Button1$Click").readResolve();
      LINE_WIDTH = (SimpleSymbol)new SimpleSymbol("LineWidth").readResolve();
      PAINT_COLOR_BLACK_1 = IntNum.make(-16777216);
      PAINT_COLOR = (SimpleSymbol)new SimpleSymbol("PaintColor").readResolve();
      BUTTON_CLASS_1 = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE = (SimpleSymbol)new SimpleSymbol("Image").readResolve();
      BUTTON1 = (SimpleSymbol)new SimpleSymbol("Button1").readResolve();
      BUTTON_CLASS_1_REPL = new FString("com.google.appinventor.components.runtime.Button");
      HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      LENGTH_FILL_PARENT = IntNum.make(-2);
      LENGTH_TEN_PERCENT = IntNum.make(-1010);
      // Two 32-bit words, low word first: the value 0xFFFFFFFF
      BACKGROUND_COLOR_VALUE = IntNum.make(new int[]{-1, 0});
      BACKGROUND_COLOR = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
      HORIZONTAL_ARRANGEMENT_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      INITIALIZE = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      SCREEN2_INITIALIZE = (SimpleSymbol)new SimpleSymbol("Screen2$Initialize").readResolve();
      HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      CANVAS1 = (SimpleSymbol)new SimpleSymbol("Canvas1").readResolve();
      WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      IMAGE_SPRITE1 = (SimpleSymbol)new SimpleSymbol("ImageSprite1").readResolve();
      TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      STATUS_BAR_COLOR_VALUE = IntNum.make(16777215);
      STATUS_BAR_COLOR = (SimpleSymbol)new SimpleSymbol("StatusBarColor").readResolve();
      SIZING = (SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
      SHOW_STATUS_BAR = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol)new SimpleSymbol("ScreenOrientation").readResolve();
      OPEN_SCREEN_ANIMATION = (SimpleSymbol)new SimpleSymbol("OpenScreenAnimation").readResolve();
      CLOSE_SCREEN_ANIMATION = (SimpleSymbol)new SimpleSymbol("CloseScreenAnimation").readResolve();
      APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      TWO = IntNum.make(2);
      ALIGN_VERTICAL = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      THREE = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      ACTION_BAR_COLOR_VALUE = IntNum.make(16777215);
      ACTION_BAR_COLOR = (SimpleSymbol)new SimpleSymbol("ActionBarColor").readResolve();
      G_SAVE_COUNT = (SimpleSymbol)new SimpleSymbol("g$save_count").readResolve();
      G_RADIUS = (SimpleSymbol)new SimpleSymbol("g$radius").readResolve();
      THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      SCREEN2 = (SimpleSymbol)new SimpleSymbol("Screen2").readResolve();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Executes the module body: it resets the form state, then declares global variables, screen
   * properties, components and event handlers in order. When the runtime's REPL flag is not
   * Boolean.FALSE, each declaration is applied to the live form at once and any result is written
   * to $result. Otherwise it is queued for $define. The order of the declarations matters, because
   * containers have to be queued before the components placed in them.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // Loads the youngandroid runtime module and runs its body before any runtime call below. A
    // module object that is not a Runnable raises WrongType.
    Object obj = require.find("com.google.youngandroid.runtime");
    Runnable runtimeModule;
    try {
      runtimeModule = (Runnable)obj;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, obj);
    } 
    runtimeModule.run();
    this.debugForm = Boolean.FALSE;
    // The form environment is named after the screen symbol ("Screen2"), and the global one adds
    // "-global-vars" ("Screen2-global-vars").
    this.formEnvironment = Environment.make(misc.symbol$To$String(SCREEN2));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SCREEN2), "-global-vars");
    this.globalVarEnvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // Cleared here and set again only at the end of run inside $define, so the static handle is
    // null while the form is being built.
    Screen2 = null;
    this.formNameSymbol = SCREEN2;
    // Every run starts with empty queues, so calling run again does not duplicate earlier entries.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    obj = require.find("com.google.youngandroid.runtime");
    Runnable runtimeModuleAgain;
    try {
      runtimeModuleAgain = (Runnable)obj;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, obj);
    } 
    runtimeModuleAgain.run();
    // In REPL mode the global variable is bound immediately to an empty string. Otherwise the pair
    // (g$radius, G_RADIUS_INIT) is queued, and $define calls the thunk later.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(G_RADIUS, ""), $result);
    } else {
      addToGlobalVars(G_RADIUS, G_RADIUS_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(G_SAVE_COUNT, ""), $result);
    } else {
      addToGlobalVars(G_SAVE_COUNT, G_SAVE_COUNT_INIT);
    } 
    // This REPL block sets the same twelve screen properties, in the same order, as
    // screen2PropertiesInit. Only the final result is written to the consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SCREEN2, ACTION_BAR_COLOR, ACTION_BAR_COLOR_VALUE, NUMBER);
      runtime.setAndCoerceProperty$Ex(SCREEN2, ALIGN_HORIZONTAL, THREE, NUMBER);
      runtime.setAndCoerceProperty$Ex(SCREEN2, ALIGN_VERTICAL, TWO, NUMBER);
      runtime.setAndCoerceProperty$Ex(SCREEN2, APP_NAME, "MusicStaffDrawNote", TEXT);
      runtime.setAndCoerceProperty$Ex(SCREEN2, CLOSE_SCREEN_ANIMATION, "none", TEXT);
      runtime.setAndCoerceProperty$Ex(SCREEN2, OPEN_SCREEN_ANIMATION, "none", TEXT);
      runtime.setAndCoerceProperty$Ex(SCREEN2, SCREEN_ORIENTATION, "landscape", TEXT);
      runtime.setAndCoerceProperty$Ex(SCREEN2, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SCREEN2, SIZING, "Responsive", TEXT);
      runtime.setAndCoerceProperty$Ex(SCREEN2, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER);
      runtime.setAndCoerceProperty$Ex(SCREEN2, TITLE, "Screen2", TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN2, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN), $result);
    } else {
      // The Promise delays the property thunk; $define forces it after the global variables exist
      // and before any component is created.
      addToFormDoAfterCreation(new Promise(SCREEN2_PROPERTIES_INIT));
    } 
    // Binds the Initialize handler under Screen2$Initialize, then registers the event. In REPL
    // mode the registration goes straight to EventDispatcher; otherwise it is queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SCREEN2_INITIALIZE, Screen2$Initialize);
    } else {
      addToFormEnvironment(SCREEN2_INITIALIZE, Screen2$Initialize);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen2", "Initialize");
    } else {
      addToEvents(SCREEN2, INITIALIZE);
    } 
    // Each component field is cleared before the component is declared. In the queued path the
    // field is filled later, when $define creates the component.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The arrangement goes directly on the screen and is queued before the buttons, because each
      // button names HorizontalArrangement1 as its container and $define looks that container up
      // in formEnvironment.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN2, HORIZONTAL_ARRANGEMENT_CLASS_REPL, HORIZONTAL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT_INIT_REPL), $result);
    } else {
      addToComponents(SCREEN2, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT_INIT);
    } 
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The buttons are declared one after another, so they are created and placed in the
      // arrangement in the order Button1 to Button8.
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_1_REPL, BUTTON1, BUTTON1_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_1, BUTTON1, BUTTON1_INIT);
    } 
    // The handler has to be bound under Button1$Click before the Click event is registered, so
    // that dispatchEvent can find it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON1_CLICK, Button1$Click);
    } else {
      addToFormEnvironment(BUTTON1_CLICK, Button1$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(BUTTON1, CLICK);
    } 
    this.Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_2_REPL, BUTTON2, BUTTON2_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_2, BUTTON2, BUTTON2_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON2_CLICK, Button2$Click);
    } else {
      addToFormEnvironment(BUTTON2_CLICK, Button2$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button2", "Click");
    } else {
      addToEvents(BUTTON2, CLICK);
    } 
    this.Button3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_3_REPL, BUTTON3, BUTTON3_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_3, BUTTON3, BUTTON3_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON3_CLICK, Button3$Click);
    } else {
      addToFormEnvironment(BUTTON3_CLICK, Button3$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button3", "Click");
    } else {
      addToEvents(BUTTON3, CLICK);
    } 
    this.Button4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_4_REPL, BUTTON4, BUTTON4_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_4, BUTTON4, BUTTON4_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON4_CLICK, Button4$Click);
    } else {
      addToFormEnvironment(BUTTON4_CLICK, Button4$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button4", "Click");
    } else {
      addToEvents(BUTTON4, CLICK);
    } 
    this.Button5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_5_REPL, BUTTON5, BUTTON5_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_5, BUTTON5, BUTTON5_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON5_CLICK, Button5$Click);
    } else {
      addToFormEnvironment(BUTTON5_CLICK, Button5$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button5", "Click");
    } else {
      addToEvents(BUTTON5, CLICK);
    } 
    this.Button6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_6_REPL, BUTTON6, BUTTON6_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_6, BUTTON6, BUTTON6_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON6_CLICK, Button6$Click);
    } else {
      addToFormEnvironment(BUTTON6_CLICK, Button6$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button6", "Click");
    } else {
      addToEvents(BUTTON6, CLICK);
    } 
    this.Button7 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_7_REPL, BUTTON7, BUTTON7_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_7, BUTTON7, BUTTON7_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON7_CLICK, Button7$Click);
    } else {
      addToFormEnvironment(BUTTON7_CLICK, Button7$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button7", "Click");
    } else {
      addToEvents(BUTTON7, CLICK);
    } 
    this.Button8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_8_REPL, BUTTON8, BUTTON8_INIT_REPL), $result);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS_8, BUTTON8, BUTTON8_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON8_CLICK, Button8$Click);
    } else {
      addToFormEnvironment(BUTTON8_CLICK, Button8$Click);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button8", "Click");
    } else {
      addToEvents(BUTTON8, CLICK);
    } 
    // The canvas is another direct child of the screen, queued after the arrangement and all eight
    // buttons.
    this.Canvas1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN2, CANVAS_CLASS_REPL, CANVAS1, CANVAS1_INIT_REPL), $result);
    } else {
      addToComponents(SCREEN2, CANVAS_CLASS, CANVAS1, CANVAS1_INIT);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // TouchDown and Dragged are both bound and registered on Canvas1. TouchDown stores the
      // radius, and Dragged uses it when it draws.
      runtime.addToCurrentFormEnvironment(CANVAS1_TOUCH_DOWN, Canvas1$TouchDown);
    } else {
      addToFormEnvironment(CANVAS1_TOUCH_DOWN, Canvas1$TouchDown);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Canvas1", "TouchDown");
    } else {
      addToEvents(CANVAS1, TOUCH_DOWN);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(CANVAS1_DRAGGED, Canvas1$Dragged);
    } else {
      addToFormEnvironment(CANVAS1_DRAGGED, Canvas1$Dragged);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Canvas1", "Dragged");
    } else {
      addToEvents(CANVAS1, DRAGGED);
    } 
    this.ImageSprite1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The sprite's container is CANVAS1, so it has to be declared after the canvas, whose object
      // must already be in formEnvironment when $define creates the sprite.
      Values.writeValues(runtime.addComponentWithinRepl(CANVAS1, IMAGE_SPRITE_CLASS_REPL, IMAGE_SPRITE1, IMAGE_SPRITE1_INIT_REPL), $result);
    } else {
      addToComponents(CANVAS1, IMAGE_SPRITE_CLASS, IMAGE_SPRITE1, IMAGE_SPRITE1_INIT);
    } 
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Clock1, TinyDB1 and Notifier1 get Boolean.FALSE in place of an init thunk, so $define's
      // property loop skips them.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN2, CLOCK_CLASS_REPL, CLOCK1, Boolean.FALSE), $result);
    } else {
      addToComponents(SCREEN2, CLOCK_CLASS, CLOCK1, Boolean.FALSE);
    } 
    this.TinyDB1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN2, TINY_DB_CLASS_REPL, TINY_DB1, Boolean.FALSE), $result);
    } else {
      addToComponents(SCREEN2, TINY_DB_CLASS, TINY_DB1, Boolean.FALSE);
    } 
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN2, NOTIFIER_CLASS_REPL, NOTIFIER1, Boolean.FALSE), $result);
    } else {
      addToComponents(SCREEN2, NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE);
    } 
    // Called once every declaration has been applied or queued.
    runtime.initRuntime();
  }
  
  /**
   * Returns an empty string, which is the starting value of g$radius.
   */
  static String gRadiusInit() {
    return "";
  }
  
  /**
   * Returns an empty string, which is the starting value of g$save_count. Nothing in this class
   * changes it, so Button7$Click always joins the stored value into the file name as it is.
   */
  static String gSaveCountInit() {
    return "";
  }
  
  /**
   * Sets the same screen properties as the REPL block in run: colors, alignment, app name, no open
   * or close animation, landscape orientation, no status bar, responsive sizing and a hidden
   * title. It returns the result of the last setter.
   */
  static Object screen2PropertiesInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SCREEN2, ACTION_BAR_COLOR, ACTION_BAR_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(SCREEN2, ALIGN_HORIZONTAL, THREE, NUMBER);
    runtime.setAndCoerceProperty$Ex(SCREEN2, ALIGN_VERTICAL, TWO, NUMBER);
    runtime.setAndCoerceProperty$Ex(SCREEN2, APP_NAME, "MusicStaffDrawNote", TEXT);
    runtime.setAndCoerceProperty$Ex(SCREEN2, CLOSE_SCREEN_ANIMATION, "none", TEXT);
    runtime.setAndCoerceProperty$Ex(SCREEN2, OPEN_SCREEN_ANIMATION, "none", TEXT);
    runtime.setAndCoerceProperty$Ex(SCREEN2, SCREEN_ORIENTATION, "landscape", TEXT);
    runtime.setAndCoerceProperty$Ex(SCREEN2, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SCREEN2, SIZING, "Responsive", TEXT);
    runtime.setAndCoerceProperty$Ex(SCREEN2, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(SCREEN2, TITLE, "Screen2", TEXT);
    return runtime.setAndCoerceProperty$Ex(SCREEN2, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }
  
  /**
   * Runs when the screen's Initialize event fires. It copies the Canvas1 Width and Height onto
   * ImageSprite1, so the sprite matches the size the canvas actually got, not the value it was
   * given at creation.
   */
  public Object Screen2$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, WIDTH, runtime.getProperty$1(CANVAS1, WIDTH), NUMBER);
    return runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, HEIGHT, runtime.getProperty$1(CANVAS1, HEIGHT), NUMBER);
  }
  
  /**
   * Sets background color, height and width on the arrangement. The REPL variant below is
   * identical; run chooses between them.
   */
  static Object horizontalArrangementInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, HEIGHT, LENGTH_TEN_PERCENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
  }
  
  static Object horizontalArrangementInitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, HEIGHT, LENGTH_TEN_PERCENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
  }
  
  /**
   * Each button gets the same height and width value and a different image file. Only the queued
   * and the REPL variants differ as entry points, not in what they set.
   */
  static Object button1Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON1, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON1, IMAGE, "2p.png", TEXT);
  }
  
  static Object button1InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON1, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON1, IMAGE, "2p.png", TEXT);
  }
  
  /**
   * Button1 to Button4 set paint color and line width only, so the choice applies to later
   * drawing. For example, after Button1 the LineWidth is 2, and the next TouchDown stores radius 2
   * / 2 = 1.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(CANVAS1, PAINT_COLOR, PAINT_COLOR_BLACK_1, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, LINE_WIDTH, TWO, NUMBER);
  }
  
  static Object button2Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON2, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON2, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON2, IMAGE, "5p.png", TEXT);
  }
  
  static Object button2InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON2, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON2, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON2, IMAGE, "5p.png", TEXT);
  }
  
  /**
   * Width 5: the next TouchDown stores radius 5 / 2.
   */
  public Object Button2$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(CANVAS1, PAINT_COLOR, PAINT_COLOR_BLACK_2, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, LINE_WIDTH, FIVE, NUMBER);
  }
  
  static Object button3Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON3, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON3, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON3, IMAGE, "10p.png", TEXT);
  }
  
  static Object button3InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON3, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON3, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON3, IMAGE, "10p.png", TEXT);
  }
  
  /**
   * Width 10: the next TouchDown stores radius 10 / 2 = 5.
   */
  public Object Button3$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(CANVAS1, PAINT_COLOR, PAINT_COLOR_BLACK_3, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, LINE_WIDTH, TEN, NUMBER);
  }
  
  static Object button4Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON4, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON4, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON4, IMAGE, "15p.png", TEXT);
  }
  
  static Object button4InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON4, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON4, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON4, IMAGE, "15p.png", TEXT);
  }
  
  /**
   * Width 15, the widest of the black pens.
   */
  public Object Button4$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(CANVAS1, PAINT_COLOR, PAINT_COLOR_BLACK_4, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, LINE_WIDTH, FIFTEEN, NUMBER);
  }
  
  static Object button5Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON5, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON5, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON5, IMAGE, "eraser.jpg", TEXT);
  }
  
  static Object button5InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON5, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON5, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON5, IMAGE, "eraser.jpg", TEXT);
  }
  
  /**
   * Sets paint color NEG_ONE with width 15. It differs from Button4 only in the color value.
   */
  public Object Button5$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(CANVAS1, PAINT_COLOR, NEG_ONE, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, LINE_WIDTH, FIFTEEN, NUMBER);
  }
  
  static Object button6Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON6, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON6, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON6, IMAGE, "delete.jpg", TEXT);
  }
  
  static Object button6InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON6, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON6, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON6, IMAGE, "delete.jpg", TEXT);
  }
  
  /**
   * Calls the canvas Clear method with no arguments and no argument types.
   */
  public Object Button6$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(CANVAS1, CLEAR, LList.Empty, LList.Empty);
  }
  
  static Object button7Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON7, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON7, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON7, IMAGE, "save.jpg", TEXT);
  }
  
  static Object button7InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON7, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON7, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON7, IMAGE, "save.jpg", TEXT);
  }
  
  /**
   * Saves the canvas, then shows a notice. The file name is built by joining four text parts: the
   * fixed "/MusicStaffDrawNote/MusicStaffDrawNote" prefix, the current g$save_count value, the
   * clock's current time formatted with the pattern "dd MMM yyyy HH:mm:ss", and ".jpg".
   */
  public Object Button7$Click() throws Throwable {
    runtime.setThisForm();
    // Evaluated from the inside out: Clock1.Now feeds FormatDateTime, that result is the third
    // argument of the join, and the joined string is the single argument of SaveAs. If
    // g$save_count is unbound, the lookup falls back to the runtime's null value.
    runtime.callComponentMethod(CANVAS1, SAVE_AS, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("/MusicStaffDrawNote/MusicStaffDrawNote", runtime.lookupGlobalVarInCurrentFormEnvironment(G_SAVE_COUNT, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(CLOCK1, FORMAT_DATE_TIME, LList.list2(runtime.callComponentMethod(CLOCK1, NOW, LList.Empty, LList.Empty), "dd MMM yyyy HH:mm:ss"), FORMAT_DATE_TIME_ARG_TYPES), ".jpg"), JOIN_ARG_TYPES, "join")), SAVE_AS_ARG_TYPES);
    // ShowAlert runs only after SaveAs returns, and its result becomes the handler's result.
    return runtime.callComponentMethod(NOTIFIER1, SHOW_ALERT, LList.list3("Saving: File Manager / MusicStaffDrawNote", Boolean.TRUE, ONE), SHOW_ALERT_ARG_TYPES);
  }
  
  static Object button8Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON8, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON8, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON8, IMAGE, "exit.jpg", TEXT);
  }
  
  static Object button8InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON8, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(BUTTON8, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(BUTTON8, IMAGE, "exit.jpg", TEXT);
  }
  
  /**
   * Calls the runtime's close-application primitive with no arguments.
   */
  public Object Button8$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
  }
  
  /**
   * Sets the same value for the canvas height and width as for the buttons and arrangement; the
   * REPL variant is identical.
   */
  static Object canvas1Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CANVAS1, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
  }
  
  static Object canvas1InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CANVAS1, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
  }
  
  /**
   * Receives the touch coordinates but ignores them, apart from sanitizing. It stores LineWidth /
   * 2 in g$radius, so every later Dragged event draws circles of that size. For example, a
   * LineWidth of 10 gives a radius of 5.
   */
  public Object Canvas1$TouchDown(Object $x, Object $y) throws Throwable {
    // The sanitized results are discarded here, because neither coordinate is used.
    runtime.sanitizeComponentData($x);
    runtime.sanitizeComponentData($y);
    runtime.setThisForm();
    // The circle radius is half of the current line width
    return runtime.addGlobalVarToCurrentFormEnvironment(G_RADIUS, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.getProperty$1(CANVAS1, LINE_WIDTH), TWO), DIVIDE_ARG_TYPES, "yail-divide"));
  }
  
  /**
   * Handles one drag step. It draws a line from the previous point to the current point, then a
   * filled circle of radius g$radius at the current point, so wide strokes get rounded joints.
   * Start coordinates and the sprite flag are sanitized, but the results are not kept or used.
   */
  public Object Canvas1$Dragged(Object $startX, Object $startY, Object $prevX, Object $prevY, Object $currentX, Object $currentY, Object $draggedAnySprite) throws Throwable {
    runtime.sanitizeComponentData($startX);
    runtime.sanitizeComponentData($startY);
    // Only the four coordinates used in drawing keep their sanitized values.
    $prevX = runtime.sanitizeComponentData($prevX);
    $prevY = runtime.sanitizeComponentData($prevY);
    $currentX = runtime.sanitizeComponentData($currentX);
    $currentY = runtime.sanitizeComponentData($currentY);
    runtime.sanitizeComponentData($draggedAnySprite);
    runtime.setThisForm();
    // If a coordinate is a Package, signalRuntimeError is called with an "Unbound Variable"
    // message that names the variable. Otherwise the sanitized value passes through unchanged.
    if ($prevX instanceof Package)
      $prevX = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(PREV_X), " is not bound in the current context"), "Unbound Variable"); 
    if ($prevY instanceof Package)
      $prevY = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(PREV_Y), " is not bound in the current context"), "Unbound Variable"); 
    // The type list (number number number number) coerces the four coordinates in order. Adding or
    // removing an argument requires changing DRAW_LINE_ARG_TYPES to match.
    runtime.callComponentMethod(CANVAS1, DRAW_LINE, LList.list4($prevX, $prevY,
        ($currentX instanceof Package)
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CURRENT_X), " is not bound in the current context"), "Unbound Variable")
          : $currentX,
        ($currentY instanceof Package)
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CURRENT_Y), " is not bound in the current context"), "Unbound Variable")
          : $currentY), DRAW_LINE_ARG_TYPES);
    // The current coordinates are checked again here, because the checks inside the DrawLine call
    // did not write back to $currentX and $currentY.
    if ($currentX instanceof Package)
      $currentX = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CURRENT_X), " is not bound in the current context"), "Unbound Variable"); 
    if ($currentY instanceof Package)
      $currentY = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(CURRENT_Y), " is not bound in the current context"), "Unbound Variable"); 
    // The radius is whatever value TouchDown last stored. If TouchDown has not run, it is the
    // initial value from gRadiusInit. Boolean.TRUE is the boolean fourth argument that
    // DRAW_CIRCLE_ARG_TYPES expects.
    return runtime.callComponentMethod(CANVAS1, DRAW_CIRCLE, LList.list4($currentX, $currentY, runtime.lookupGlobalVarInCurrentFormEnvironment(G_RADIUS, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.TRUE), DRAW_CIRCLE_ARG_TYPES);
  }
  
  /**
   * Fills the canvas with the sprite picture at X 0 and Y 0. Screen2$Initialize later replaces the
   * width and height with the canvas's actual size.
   */
  static Object imageSprite1Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, PICTURE, "image1.png", TEXT);
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, X, ZERO, NUMBER);
    return runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, Y, ZERO, NUMBER);
  }
  
  static Object imageSprite1InitRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, HEIGHT, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, WIDTH, LENGTH_FILL_PARENT, NUMBER);
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, PICTURE, "image1.png", TEXT);
    runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, X, ZERO, NUMBER);
    return runtime.setAndCoerceProperty$Ex(IMAGE_SPRITE1, Y, ZERO, NUMBER);
  }
  
  /**
   * Has an empty body, so every log message passed to it is dropped.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * Binds or rebinds a symbol in formEnvironment. If the same symbol is added twice, the later
   * value replaces the earlier one.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, this.formEnvironment, value }));
    this.formEnvironment.put(symbol, value);
  }
  
  /**
   * Returns defaultValue when formEnvironment has not been created yet or the symbol is unbound,
   * so callers get a fallback value and never an exception.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    if (this.formEnvironment != null && this.formEnvironment.isBound(symbol)) {
      return this.formEnvironment.get(symbol);
    } 
    return defaultValue;
  }
  
  /**
   * Unlike lookupInFormEnvironment, this has no null check, so it needs run to have created
   * formEnvironment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.formEnvironment.isBound(symbol);
  }
  
  /**
   * Binds a global variable in globalVarEnvironment; $define calls it once for each queued global
   * after evaluating that global's thunk.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, this.globalVarEnvironment, value }));
    this.globalVarEnvironment.put(symbol, value);
  }
  
  /**
   * Prepends a (component . event) pair. For example, queuing (Screen2, Initialize) and then
   * (Button1, Click) gives ((Button1 . Click) (Screen2 . Initialize)).
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }
  
  /**
   * Prepends a list in the exact positions $define reads: car is the container, cadr the class
   * name, caddr the component name, and cadddr the init thunk or Boolean.FALSE.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }
  
  /**
   * Prepends (symbol thunk); $define reads the symbol with car and the thunk with cadr.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk), this.globalVarsToCreate);
  }
  
  /**
   * Prepends the thunk, which is a Promise in run, so $define has to reverse the list to force the
   * thunks in the order they were queued.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }
  
  /**
   * Passes the error's string form to RetValManager.sendError, or null when error is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }
  
  /**
   * Gets the exception's message through Kawa's named-part lookup of getMessage, then shows a
   * runtime alert with an "End Application" button. The alert title is the error type for a
   * YailRuntimeError and "Runtime Error" for anything else. Any failure while doing this is
   * rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  /**
   * Called for each delegated event. It returns true only when a handler ran without throwing. The
   * component name has to be bound in formEnvironment to the very object that raised the event. If
   * the name is not bound at all, the event is unregistered. If the name is bound to some other
   * object, the method just returns false and leaves the registration in place.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    // An unbound name means no component by that name exists on this form, so the else branch
    // stops further delegation of this event.
    if (isBoundInFormEnvironment(componentSymbol)) {
      // An identity comparison, so an object that merely equals the component does not count.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The args array becomes a Scheme list and is applied to the handler. For example, a
          // Canvas1 TouchDown with two coordinates calls Canvas1$TouchDown with $x and $y.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
        } 
      } 
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    } 
    return handled;
  }
  
  /**
   * Converts the component and event names into a full event name, then into a symbol. That symbol
   * must match the one run bound the handler under, such as Button1$Click. If nothing is bound
   * there, the result is Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
  }
  
  /**
   * Builds the live form. It runs the module body, publishes the form, then registers the queued
   * events, creates the global variables, forces the after-creation promises, creates every
   * component, applies each component's init thunk, and finally calls each component's Initialize.
   * Later steps depend on earlier ones: a component's container must already be in
   * formEnvironment, and the init thunks set properties on components that must already exist.
   */
  @Override
  public void $define() {
    try {
      // Sets Scheme as the default language before run, because the module body evaluates Scheme
      // procedures.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is logged and reported, and setup still goes on with whatever run
        // had queued before it failed.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      Screen2 = this;
      // The form binds itself under Screen2 before any component is created, because top-level
      // components name SCREEN2 as their container.
      addToFormEnvironment(SCREEN2, this);
      // Walks eventsToRegister from head to tail, newest entry first, and registers each pair. A
      // list cell that is not a Pair raises WrongType.
      LList events = this.eventsToRegister;
      Pair eventPair;
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, rest);
        } 
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = (componentName == null) ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, (eventName == null) ? null : eventName.toString());
      } 
      try {
        // The runtime's null value is queued last, so after the reversal below it is created after
        // g$radius and g$save_count.
        addToGlobalVars(THE_NULL_VALUE, THE_NULL_VALUE_INIT);
        // Reversal restores declaration order. For example, the queue (*the-null-value*
        // g$save_count g$radius) is processed as g$radius, g$save_count, *the-null-value*.
        LList varValPairs = lists.reverse(this.globalVarsToCreate);
        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair)rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          } 
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          } 
          // Calls each thunk with no arguments and stores its result. g$radius and g$save_count
          // both start as empty strings.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        } 
        Pair thunkPair;
        // Forcing each Promise runs its delayed thunk, here the screen property setter, in the
        // order it was queued.
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          } 
          misc.force(thunkPair.getCar());
        } 
        // componentDescriptors stays in declaration order and is walked three times: once to
        // create the components, once to set their properties, and once to initialize them. That
        // way every component exists before any init thunk runs.
        LList componentDescriptors = lists.reverse(this.componentsToCreate);
        Pair componentPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = componentPair.getCdr()) {
          try {
            componentPair = (Pair)rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          } 
          Object componentInfo = componentPair.getCar();
          // Reads the descriptor fields by position. Changing the order of arguments in
          // addToComponents would break this destructuring.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          } 
          // The container must already be bound. Because the list is in declaration order, the
          // arrangement exists before its buttons and the canvas before its sprite.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Instantiates the class named by componentType with the container as its constructor
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new object in the field whose name matches the component symbol, and also
          // binds it in formEnvironment under that symbol so later containers and dispatchEvent
          // can find it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          } 
          addToFormEnvironment(componentSymbol, componentObject);
        } 
        Pair initPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          } 
          Object componentInfo = initPair.getCar();
          // The fourth descriptor element is the property thunk. Clock1, TinyDB1 and Notifier1
          // carry Boolean.FALSE and are skipped.
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk); 
        } 
        Pair initializePair;
        // Initialize runs for every component, in declaration order, only after all properties
        // have been set.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          } 
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads the component back from its field by name rather than from formEnvironment.
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
        return;
      } catch (YailRuntimeError yailRuntimeError) {
        processException(yailRuntimeError);
      } 
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    } 
  }
  
  /**
   * Joins the names of the given symbols into one new symbol. For example, the symbols Canvas1 and
   * $Dragged give Canvas1$Dragged. An argument that is not a Symbol raises WrongType from
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
    LList symbols = LList.makeList(args, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)rest;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, rest);
      } 
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)car;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, car);
      } 
      // Names are prepended, so reverseInPlace is needed before joining to keep the arguments in
      // their original order.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    } 
    // The names are joined by applying string-append to the list; the result must be a
    // CharSequence before it can become a symbol.
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)joined;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, joined);
    } 
    return misc.string$To$Symbol(sequence);
  }
  
  /**
   * Returns Java null, which becomes the value of the *the-null-value* global in $define.
   */
  static Object theNullValueInit() {
    return null;
  }
  
  /**
   * Registers the module, then creates one frame that holds a back reference to this form, and
   * wraps each procedure as a ModuleMethod with its own index. The index-4 slot is not assigned
   * here. This constructor also assigns the static init thunks that run queues.
   */
  public Screen2() {
    ModuleInfo.register(this);
    Screen2$frame frame = new Screen2$frame();
    frame.$main = this;
    this.androidLogFormMethod = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYM, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYM, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYM, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYM, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYM, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 7, ADD_TO_EVENTS_SYM, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS_SYM, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS_SYM, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION_SYM, 4097);
    this.sendErrorMethod = new ModuleMethod(frame, 11, SEND_ERROR_SYM, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEventMethod = new ModuleMethod(frame, 13, DISPATCH_EVENT_SYM, 16388);
    this.lookupHandlerMethod = new ModuleMethod(frame, 14, LOOKUP_HANDLER_SYM, 8194);
    // The init thunks take null as their name; only procedures that other code looks up or reports
    // by name get a symbol.
    THE_NULL_VALUE_INIT = new ModuleMethod(frame, 15, null, 0);
    THE_NULL_VALUE_INIT.setProperty("source-location", "/tmp/runtime3574589592127324296.scm:552");
    // $define is wrapped as a procedure here as well, alongside the event handlers and helpers.
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    G_RADIUS_INIT = new ModuleMethod(frame, 17, null, 0);
    G_SAVE_COUNT_INIT = new ModuleMethod(frame, 18, null, 0);
    SCREEN2_PROPERTIES_INIT = new ModuleMethod(frame, 19, null, 0);
    this.Screen2$Initialize = new ModuleMethod(frame, 20, SCREEN2_INITIALIZE, 0);
    HORIZONTAL_ARRANGEMENT_INIT_REPL = new ModuleMethod(frame, 21, null, 0);
    HORIZONTAL_ARRANGEMENT_INIT = new ModuleMethod(frame, 22, null, 0);
    BUTTON1_INIT_REPL = new ModuleMethod(frame, 23, null, 0);
    BUTTON1_INIT = new ModuleMethod(frame, 24, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 25, BUTTON1_CLICK, 0);
    BUTTON2_INIT_REPL = new ModuleMethod(frame, 26, null, 0);
    BUTTON2_INIT = new ModuleMethod(frame, 27, null, 0);
    this.Button2$Click = new ModuleMethod(frame, 28, BUTTON2_CLICK, 0);
    BUTTON3_INIT_REPL = new ModuleMethod(frame, 29, null, 0);
    BUTTON3_INIT = new ModuleMethod(frame, 30, null, 0);
    this.Button3$Click = new ModuleMethod(frame, 31, BUTTON3_CLICK, 0);
    BUTTON4_INIT_REPL = new ModuleMethod(frame, 32, null, 0);
    BUTTON4_INIT = new ModuleMethod(frame, 33, null, 0);
    this.Button4$Click = new ModuleMethod(frame, 34, BUTTON4_CLICK, 0);
    BUTTON5_INIT_REPL = new ModuleMethod(frame, 35, null, 0);
    BUTTON5_INIT = new ModuleMethod(frame, 36, null, 0);
    this.Button5$Click = new ModuleMethod(frame, 37, BUTTON5_CLICK, 0);
    BUTTON6_INIT_REPL = new ModuleMethod(frame, 38, null, 0);
    BUTTON6_INIT = new ModuleMethod(frame, 39, null, 0);
    this.Button6$Click = new ModuleMethod(frame, 40, BUTTON6_CLICK, 0);
    BUTTON7_INIT_REPL = new ModuleMethod(frame, 41, null, 0);
    BUTTON7_INIT = new ModuleMethod(frame, 42, null, 0);
    this.Button7$Click = new ModuleMethod(frame, 43, BUTTON7_CLICK, 0);
    BUTTON8_INIT_REPL = new ModuleMethod(frame, 44, null, 0);
    BUTTON8_INIT = new ModuleMethod(frame, 45, null, 0);
    this.Button8$Click = new ModuleMethod(frame, 46, BUTTON8_CLICK, 0);
    CANVAS1_INIT_REPL = new ModuleMethod(frame, 47, null, 0);
    CANVAS1_INIT = new ModuleMethod(frame, 48, null, 0);
    // Canvas1$TouchDown and Canvas1$Dragged are the only event handlers here that take arguments
    // (two and seven), so their final argument differs from the zero-argument button handlers.
    this.Canvas1$TouchDown = new ModuleMethod(frame, 49, CANVAS1_TOUCH_DOWN, 8194);
    this.Canvas1$Dragged = new ModuleMethod(frame, 50, CANVAS1_DRAGGED, 28679);
    IMAGE_SPRITE1_INIT_REPL = new ModuleMethod(frame, 51, null, 0);
    IMAGE_SPRITE1_INIT = new ModuleMethod(frame, 52, null, 0);
  }
  
  /**
   * A single-argument form that uses Boolean.FALSE as the default, which is the value
   * dispatchEvent and $define get for an unbound symbol.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }
  
  /**
   * Runs the module body with output discarded. The caller's consumer is saved, VoidConsumer takes
   * its place so the values run writes are dropped, and runCleanup then receives the saved
   * consumer together with any throwable from run.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    } 
    // A failure is not thrown directly here; it is handed to runCleanup along with the saved
    // consumer.
    ModuleBody.runCleanup(context, failure, consumer);
  }
  
  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because generic types are erased, the cast to T is not checked at runtime, and the original
    // throwable propagates unwrapped even when it is a checked exception.
    throw (T)thrown;
  }
}
