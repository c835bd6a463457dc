package PeldeTec;

import java.util.Hashtable;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XmlSource with the JDK's SAX parser and hands each element to the hooks: startElement
 * when the element opens (currentPath then ends with it) and endElement when it closes
 * (textBuffer then holds its text, and currentPath loses it). finishRead follows each closed
 * element, and flushTree(true) the end of the document.
 */
public abstract class XmlStreamParser
{
   protected final XmlSource source;
   protected final RowBuilder rowBuilder = new RowBuilder();
   protected boolean documentMode = false;
   protected boolean includeAttributes = true;
   protected String filterPath = null;
   protected Exception error = null;
   protected StringBuilder currentPath = new StringBuilder();
   protected StringBuilder textBuffer = new StringBuilder();
   protected String elementName = null;
   protected boolean isNil = false;
   protected XmlAttributes attributes = new XmlAttributes();

   public XmlStreamParser(XmlSource dataSource) throws SchemaException
   {
      source = dataSource;
   }

   /** Parses the whole source; the first error kept by a hook is thrown at the end. */
   public void openStream() throws SchemaException
   {
      error = null;
      currentPath.setLength(0);
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         factory.setNamespaceAware(true);
         factory.newSAXParser().parse(new InputSource(source.getReader()), new DefaultHandler() {
            @Override
            public void startDocument() {
               try { onDocumentStart(); } catch (SchemaException e) { keep(e); }
            }

            @Override
            public void startElement(String uri, String localName, String qName, Attributes atts) {
               elementName = qName;
               isNil = "true".equals(atts.getValue("http://www.w3.org/2001/XMLSchema-instance", "nil"));
               attributes.clear();
               for (int i = 0; i < atts.getLength(); i++)
                  attributes.add(atts.getQName(i), atts.getValue(i));
               textBuffer.setLength(0);
               XmlStreamParser.this.startElement(uri, localName, qName, false);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
               textBuffer.append(ch, start, length);
               try { onText(currentPath.toString()); } catch (SchemaException e) { keep(e); }
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
               if (textBuffer.toString().trim().isEmpty())
                  textBuffer.setLength(0);
               try {
                  if (textBuffer.length() == 0)
                     onEmptyElement(uri, localName, qName, isNil);
                  XmlStreamParser.this.endElement(uri, localName, qName, false);
                  finishRead();
               } catch (SchemaException e) { keep(e); }
            }

            @Override
            public void endDocument() {
               try { flushTree(true); } catch (SchemaException e) { keep(e); }
            }
         });
      } catch (Exception e) {
         keep(e);
      }
      if (error != null)
         throw new SchemaException(error.getMessage(), error);
   }

   private void keep(Exception e)
   {
      if (error == null)
         error = e;
   }

   /** Called when an element opens: its name joins currentPath. */
   public void startElement(String uri, String localName, String qName, boolean isEmpty)
   {
      currentPath.append('/').append(elementName);
   }

   /** Called when an element closes: its name leaves currentPath and its text is dropped. */
   public void endElement(String uri, String localName, String qName, boolean isEmpty)
   {
      currentPath.setLength(currentPath.lastIndexOf("/"));
      textBuffer.setLength(0);
   }

   public abstract void unsupportedElementMap(Hashtable elements) throws SchemaException;

   protected abstract void onDocumentStart() throws SchemaException;

   protected abstract void onText(String elementPath) throws SchemaException;

   protected abstract void onEmptyElement(String uri, String localName, String qName, boolean isNillable) throws SchemaException;

   protected void finishRead() throws SchemaException
   {
   }

   protected void flushTree(boolean force) throws SchemaException
   {
   }
}
