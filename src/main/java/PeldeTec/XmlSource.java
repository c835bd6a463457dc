package PeldeTec;

import java.io.Reader;

/** Where an XML stream reads its document from. */
public class XmlSource
{
   private final Reader reader;

   public XmlSource(Reader reader)
   {
      this.reader = reader;
   }

   public Reader getReader()
   {
      return reader;
   }
}
