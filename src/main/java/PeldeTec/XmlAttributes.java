/*
 * Keeps an element's attributes as two parallel lists, where the name at an index belongs to the
 * value at the same index.
 */
package PeldeTec;

import java.util.ArrayList;

/** The attributes of the element that just opened, by position. */
public class XmlAttributes
{
   private final ArrayList<String> names = new ArrayList<String>();
   private final ArrayList<String> values = new ArrayList<String>();

   /**
    * clear must run before an element's add calls, otherwise the previous element's attributes
    * would stay in the lists.
    */
   void clear()
   {
      names.clear();
      values.clear();
   }

   void add(String name, String value)
   {
      names.add(name);
      values.add(value);
   }

   public int getCount()
   {
      return names.size();
   }

   /**
    * i must lie in 0 to getCount() - 1, or the list throws IndexOutOfBoundsException.
    */
   public String getName(int i)
   {
      return names.get(i);
   }

   public String getValue(int i)
   {
      return values.get(i);
   }
}
