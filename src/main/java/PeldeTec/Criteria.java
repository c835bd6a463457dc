package PeldeTec;

import java.util.Hashtable;

/** The column criteria of a query, keyed by lower-cased column name. */
public class Criteria {
   private final Hashtable<String, Criterion> items = new Hashtable<String, Criterion>();
   private final int type;

   /** type 0: the criteria are plain column filters joined by AND; any other value: they are not. */
   public Criteria(int type) {
      this.type = type;
   }

   public Criteria add(Criterion c) {
      items.put(StringUtil.toLowerCase(c.getName()), c);
      return this;
   }

   public boolean contains(String name) {
      return items.containsKey(name);
   }

   public Criterion get(String name) {
      return items.get(name);
   }

   public Hashtable<String, Criterion> getAll() {
      return items;
   }

   public int getType() {
      return type;
   }
}
