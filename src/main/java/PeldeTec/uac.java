package PeldeTec;

import java.sql.ResultSet;

/** The databases a session can reach: the schemas of its JDBC connection, found by name in any case. */
public class uac {
  private final umc context;

  public uac(umc context) {
    this.context = context;
  }

  /** The database of that name, or null. */
  public ebc a(String name) throws Exception {
    try (ResultSet rs = context.jdbc.getMetaData().getSchemas()) {
      while (rs.next())
        if (StringUtil.equalsIgnoreCase(rs.getString(1), name))
          return new ebc(new fac(context.jdbc, rs.getString(1)));
    }
    return null;
  }
}
