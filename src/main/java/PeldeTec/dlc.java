package PeldeTec;

import java.nio.charset.Charset;
import java.time.LocalDateTime;

/** Reads a parameter value of the binary protocol by its MySQL field type. */
public class dlc {
  public static Object a(int type, ppe r, Charset charset) {
    switch (type) {
      case 1: return (int) (byte) r.c();
      case 2: case 13: return (int) (short) r.d();
      case 3: case 9: return r.f();
      case 8: return r.e();
      case 4: return Float.intBitsToFloat(r.f());
      case 5: return Double.longBitsToDouble(r.e());
      case 7: case 10: case 12: {
        int n = r.c();
        if (n == 0)
          return null;
        LocalDateTime t = LocalDateTime.of(r.d(), r.c(), r.c(), 0, 0);
        if (n >= 7)
          t = t.withHour(r.c()).withMinute(r.c()).withSecond(r.c());
        if (n == 11)
          t = t.withNano(r.f() * 1000);
        return type == 10 ? t.toLocalDate() : t;
      }
      case 11: {
        int n = r.c();
        if (n == 0)
          return "00:00:00";
        String t = String.format("%s%02d:%02d:%02d", r.c() == 1 ? "-" : "", r.f() * 24L + r.c(), r.c(), r.c());
        return n == 12 ? t + String.format(".%06d", r.f()) : t;
      }
      default: return new String(r.a((int) r.b()), charset);
    }
  }
}
