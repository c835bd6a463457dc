package PeldeTec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Collects the rows of an XML stream: each row maps its column names (paths) to values. */
public class RowBuilder
{
   private boolean enabled;
   private String rowPath;
   private LinkedHashMap<String,String> row;
   private final List<LinkedHashMap<String,String>> rows = new ArrayList<LinkedHashMap<String,String>>();

   public void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }

   public void setRowPath(String rowPath)
   {
      this.rowPath = rowPath;
   }

   public boolean hasRowPath()
   {
      return rowPath != null && rowPath.length() > 0;
   }

   public String getRowPath()
   {
      return rowPath;
   }

   public void startRow(String path)
   {
      row = new LinkedHashMap<String,String>();
   }

   public void setValue(String path, String value)
   {
      row.put(path, value);
   }

   /** A value of the row element itself is named by its element name. */
   public void setValue(String path, String childPath, String value)
   {
      row.put(childPath, value);
   }

   public boolean isRowComplete()
   {
      return row != null;
   }

   public void endRow()
   {
      if (enabled)
         rows.add(row);
      row = null;
   }

   public List<LinkedHashMap<String,String>> getRows()
   {
      return rows;
   }
}
