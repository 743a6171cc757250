// Stand-in for Kawa's kawa.lib.lists: the list procedures that Screen2 calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = nth(0);
  public static final Procedure cadr = nth(1);
  public static final Procedure caddr = nth(2);
  public static final Procedure cadddr = nth(3);
  public static final Procedure cdr = new Procedure() {
    @Override
    public Object apply1(Object list) {
      return ((Pair) list).getCdr();
    }
  };

  /** The procedure giving element n of a list. */
  private static Procedure nth(int n) {
    return new Procedure() {
      @Override
      public Object apply1(Object list) {
        for (int i = 0; i < n; i++)
          list = ((Pair) list).getCdr();
        return ((Pair) list).getCar();
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  /** A new list of the same elements in the other order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr())
      reversed = cons(((Pair) rest).getCar(), reversed);
    return reversed;
  }
}
