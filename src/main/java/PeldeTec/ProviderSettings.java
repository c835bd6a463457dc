package PeldeTec;

import java.util.ArrayList;

/** What a data source hands its queries: the column definitions of the table a statement reads. */
public class ProviderSettings extends ArrayList<ColumnInfo> {
   /** The column of that name, matched case-blind; null when the table has none. */
   public ColumnInfo find(String name) {
      for (ColumnInfo c : this)
         if (StringUtil.equalsIgnoreCase(c.getName(), name))
            return c;
      return null;
   }
}
