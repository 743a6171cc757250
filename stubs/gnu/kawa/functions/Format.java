// Stand-in for Kawa's gnu.kawa.functions.Format: the ~A directive, which displays the next argument.
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int start, String format, Object[] args) {
    StringBuilder out = new StringBuilder();
    int next = start;
    for (int i = 0; i < format.length(); i++) {
      if (format.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(format.charAt(i));
      }
    }
    return out.toString();
  }
}
