package PeldeTec;

import java.sql.JDBCType;

/** Names of the SQL types (java.sql.Types codes) that column definitions carry as their data type. */
public class SqlTypeNames {
  /** The lower-cased JDBC name of the type code, e.g. 16 is "boolean", 93 "timestamp". */
  public static String nameOf(int type) {
    return JDBCType.valueOf(type).getName().toLowerCase();
  }

  /** The type code of a data type name; the schema's string, int and datetime are VARCHAR, INTEGER and TIMESTAMP. */
  public static int codeOf(String name) {
    switch (name.toLowerCase()) {
      case "string": return 12;
      case "int": return 4;
      case "datetime": return 93;
      default: return JDBCType.valueOf(name.toUpperCase()).getVendorTypeNumber();
    }
  }
}
