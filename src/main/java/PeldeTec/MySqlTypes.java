package PeldeTec;

import java.sql.Types;

/** The MySQL column type of a JDBC (java.sql.Types) type: its field type code and its name. */
public class MySqlTypes {
  public static int code(int jdbcType) {
    switch (jdbcType) {
      case Types.BIT: case Types.BOOLEAN: case Types.TINYINT: return 1;
      case Types.SMALLINT: return 2;
      case Types.INTEGER: return 3;
      case Types.BIGINT: return 8;
      case Types.REAL: return 4;
      case Types.FLOAT: case Types.DOUBLE: return 5;
      case Types.DECIMAL: case Types.NUMERIC: return 246;
      case Types.DATE: return 10;
      case Types.TIME: return 11;
      case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE: return 12;
      case Types.CHAR: case Types.NCHAR: return 254;
      case Types.LONGVARCHAR: case Types.LONGNVARCHAR: case Types.CLOB: case Types.NCLOB:
      case Types.LONGVARBINARY: case Types.BLOB: return 252;
      default: return 253;
    }
  }

  /** True for character types (their values are text in a charset). */
  public static boolean isText(int jdbcType) {
    switch (jdbcType) {
      case Types.CHAR: case Types.NCHAR: case Types.VARCHAR: case Types.NVARCHAR:
      case Types.LONGVARCHAR: case Types.LONGNVARCHAR: case Types.CLOB: case Types.NCLOB: return true;
      default: return false;
    }
  }

  /** The type as SHOW COLUMNS names it, e.g. int, varchar(20), decimal(10,2); the size only when withSize. */
  public static String typeName(int jdbcType, int size, int precision, int scale, Boolean withSize) {
    String[] names = { "tinyint", "smallint", "int", "float", "double" };
    int code = code(jdbcType);
    switch (code) {
      case 1: case 2: case 3: case 4: case 5: return names[code - 1];
      case 8: return "bigint";
      case 246: return withSize ? "decimal(" + precision + "," + scale + ")" : "decimal";
      case 10: return "date";
      case 11: return "time";
      case 12: return "datetime";
      case 252: return isText(jdbcType) ? "text" : "blob";
      default: return (code == 254 ? "char" : isText(jdbcType) ? "varchar" : "varbinary") + (withSize ? "(" + size + ")" : "");
    }
  }
}
