package PeldeTec;

/** ProviderSettings under the short name: b() the count, o(i) the i-th column, b(c) adds one. */
public class ifd extends ProviderSettings {
   public int b() {
      return size();
   }

   public ColumnInfo o(int i) {
      return get(i);
   }

   public void b(ColumnInfo column) {
      add(column);
   }
}
