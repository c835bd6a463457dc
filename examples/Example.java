import PeldeTec.Murmur3Hasher;
import PeldeTec.TrelloSchemas;

/** Lists the Trello schema's tables and hashes a text, as a caller of the library would. */
public class Example {
  public static void main(String[] args) throws Exception {
    TrelloSchemas schema = TrelloSchemas.getDefault();
    System.out.println("Trello schema files: " + schema.getFileNames().length);
    for (String[] table : schema.getTables()) {
      System.out.println("  " + table[0] + " " + table[2]);
    }
    Murmur3Hasher hasher = new Murmur3Hasher();
    hasher.putString("Hello, Trello");
    System.out.println("MurmurHash3 x64 128 of 'Hello, Trello': " + hasher.digest());
    System.out.println("MurmurHash3 x86 32 of 'Hello, Trello': " + Murmur3Hasher.murmur32("Hello, Trello".getBytes("UTF-8"), 0, 13, 0));
  }
}
