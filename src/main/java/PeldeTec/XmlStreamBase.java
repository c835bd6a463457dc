/*
 * Parses an XML stream into rows: start and end element events build a CacheNode tree in which
 * each element at row depth becomes a child node and deeper elements become leaves, and flushTree
 * turns the buffered rows into values on rowBuilder. Flushing happens on every openStream, and in
 * finishRead once the root holds batchSize rows. processNode maps elements by repeat type,
 * gathering repeats into newline-joined aggregates and optionally indexed paths. An exception
 * raised while handling an event is stored in error, and every later event is skipped.
 */
package PeldeTec;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class XmlStreamBase extends XmlStreamParser
{
   /**
    * 0 turns indexing of repeated elements off; a negative value indexes without limit, and a
    * positive one caps the indexes per path and row.
    */
   protected int maxRepeats = 0;
   /**
    * Limits recursion into indexed children: nesting starts at 0, so with 1 only the first level
    * of repeats is indexed.
    */
   private int maxDepth = 1;
   protected boolean includeChildren = true;
   protected int batchSize = 100;


   protected boolean trackPaths = false;
   protected ParseOptions parseOptions = new ParseOptions();
   private boolean appendNewlines = true;
   protected CacheNode cache = new CacheNode(true);
   private Hashtable<String,String> skippedPaths = new Hashtable<String,String>();
   /**
    * When set, an element flagged nil stores null instead of its text.
    */
   private boolean useNullValues = false;
   private Hashtable<String,String> pathMap = new Hashtable<String,String>();
   /**
    * Complete rows produced by the latest flush; reset when a flush starts.
    */
   protected int loadCount = 0;

   public XmlStreamBase(XmlSource dataSource) throws SchemaException
   {
      super(dataSource);
      rowBuilder.setEnabled(true);

   }

   @Override
   public void openStream() throws SchemaException
   {
      // In document mode with a row path, a cache left on a child node is moved up one level
      // before the forced flush.
      if (documentMode && rowBuilder.hasRowPath() && cache.getParent() != null)
         cache = cache.getParent();
      // The forced flush processes any rows still buffered and clears them before the stream
      // opens.
      flushTree(true);
      cache.reset();
      super.openStream();

   }

   @Override
   public void unsupportedElementMap(Hashtable elements) throws SchemaException
   {
      throw ExceptionFactory.wrap(new DataException(ErrorSource.DATA_SOURCE,"ElementMap is not available here.  Please use XmlStream, XmlStreamIndexed or XmlStreamAggregates"));
   }


   @Override
   public void startElement(String uri, String localName, String qName, boolean isEmpty)
   {
      if (error != null)
         return;
      // Without a row path in document mode, the root element moves cache into a new "/" child
      // node.
      if (this.documentMode && !rowBuilder.hasRowPath()) {
         if (currentPath.length() == 0)
            cache = cache.addChild("/", "");
      }
      String parentPath = null;
      String parentLocalPath = null;
      if (trackPaths) {
         // Both paths are read before super.startElement changes currentPath. pathMap links the
         // elementName-based path to the localName-based one, chaining through any earlier mapping
         // of the parent.
         parentPath = currentPath.toString();
         parentLocalPath = pathMap.containsKey(parentPath) ? pathMap.get(parentPath) : parentPath;
      }
      super.startElement(uri, localName, qName, isEmpty);
      if (trackPaths)
      pathMap.put(parentPath + "/" + elementName, parentLocalPath + "/" + localName);
      if (!rowBuilder.hasRowPath())
      return;
      try {

         // Paths are compared by string length: an element whose path is as long as the row path
         // starts a new row node and cache moves into it; other elements become leaves unless they
         // are empty while a filterPath is set.
         if (currentPath.length() == rowBuilder.getRowPath().length()) {
            cache = cache.addChild(currentPath.toString(), elementName);
         } else if (!isEmpty || TextUtil.isNullOrEmpty(filterPath)) {
            cache.addLeaf(currentPath.toString(), elementName);
         }
         // Attributes go to the node cache points at, which is the new row node when one was just
         // opened.
         if (includeAttributes) {
         int len = attributes.getCount();
         for (int i = 0; i < len; i++)
            cache.addAttribute(attributes.getName(i), attributes.getValue(i));
         }

      } catch (Exception e) {
         error = e;
      }
   }

   @Override
   public void endElement(String uri, String localName, String qName, boolean isEmpty)
   {
      if (error != null)
         return;

      try {
         if (rowBuilder.hasRowPath()) {
         // A row element with text also gets a leaf named by its local name without any prefix,
         // e.g. ns:item gives item.
         if (textBuffer.length() > 0 && currentPath.length() == rowBuilder.getRowPath().length()) {
            cache.addLeaf(currentPath.toString(), (localName.indexOf(':') > 0 ? localName.substring(localName.indexOf(':') + 1) : localName));
         }
         if (!isEmpty || TextUtil.isNullOrEmpty(filterPath)) {
            cache.setText(currentPath.toString(), useNullValues && isNil ? null : textBuffer.toString());
         }
         // Leaving row depth moves cache back to the parent, pairing with the addChild in
         // startElement.
         if (currentPath.length() == rowBuilder.getRowPath().length()) 
           cache = cache.getParent();
         }
         // The path checks above use currentPath before super.endElement runs.
         super.endElement(uri, localName, qName, isEmpty);

      } catch (Exception e) {
         error = e;
      }
   }




   @Override
   protected void onDocumentStart() throws SchemaException
   {

   }

   @Override
   protected void onText(String elementPath) throws SchemaException
   {

   }

   @Override
   protected void finishRead() throws SchemaException
   {
      flushTree(false);

   }

   protected void flushTree(boolean force) throws SchemaException
   {
      // Unforced, only the root flushes, and only once it holds at least batchSize rows; fewer
      // stay buffered.
      if (force || (cache.getParent() == null && cache.hasChildren() && cache.getChildren().size() >= batchSize)) {
         loadCount = 0;
         if (cache.hasChildren()) {
            Vector<CacheNode> rows = cache.getChildren();
            for (int i = 0; i < rows.size(); i++) {
               CacheNode row = rows.get(i);
               processNode(row);
            }
         }
         cache.clear();
      }
   }


   /**
    * Emits one row per node between startRow and endRow: element values by repeat type, then the
    * joined aggregates, then each child node as a nested row by recursion. Only rows rowBuilder
    * reports complete add to loadCount, and super.finishRead runs after every row, nested ones
    * included.
    */
   protected void processNode(CacheNode node) throws SchemaException
   {
      // start a new row
      rowBuilder.startRow(node.getPath());
      Hashtable<String,Integer> repeats = node.getRepeatTypes();
      Hashtable<String,Integer> nestedIndexes = new Hashtable<String,Integer>();
      Hashtable<String, StringBuilder> aggregateValues = new Hashtable<String, StringBuilder>();
      addAttributes(node.getPath(), node.getRootElement());
      for (int i = 0; i < node.getElementCount(); i++) {
         collectValues(node.getElement(i), repeats, nestedIndexes,aggregateValues, 0);
      }

      if (aggregateValues.size() > 0) {
         Enumeration<String> keys = aggregateValues.keys();
         while (keys.hasMoreElements()) {
            String key = keys.nextElement();
            StringBuilder sb = aggregateValues.get(key);
            setValue(key, sb.toString());
         }
      }


      if (node.hasChildren()) {
         Vector<CacheNode> children = node.getChildren();
         for (int i = 0; i < children.size(); i++) {
            CacheNode child = children.get(i);
            processNode(child);
         }
      }
      if (rowBuilder.isRowComplete())
         loadCount++;
      rowBuilder.endRow();
      super.finishRead();

   }

   private void collectValues(ElementNode node, Hashtable<String, Integer> repeats, Hashtable<String,Integer> nestedIndexes, Hashtable<String, StringBuilder> aggregateValues, int nestDepth) throws SchemaException
   {
      collectValue(node.getPath(), node, repeats, nestedIndexes,aggregateValues, nestDepth);

   }


   protected void collectValue(String path, ElementNode node, Hashtable<String, Integer> repeats, Hashtable<String,Integer> nestedIndexes, Hashtable<String, StringBuilder> aggregateValues, int nestDepth) throws SchemaException
   {

      // The repeat type is looked up by the node's own path, while values are stored under path,
      // which may carry [n] segments; with no entry the element is ignored.
      int pathVal = repeats.containsKey(node.getPath()) ? repeats.get(node.getPath()).intValue() : -1;
      if (pathVal == 0) {
         if (rowBuilder.hasRowPath() && rowBuilder.getRowPath().length() == path.length())
            setValueAt(path, node.getName(), node.getText());
         else
            setValue(path, node.getText());

         addAttributes(path, node);
      }
      else if (pathVal == 1) {
         // A container either recurses into its children under path/child or, when children are
         // excluded, is stored whole as its text.
         if (includeChildren) {
             addAttributes(path, node);
            if (node.hasChildren()) {
               Vector<ElementNode> children = node.getChildren();
               for (ElementNode child : children) {
                  collectValue(path + "/" + child.getName(), child, repeats, nestedIndexes,aggregateValues, nestDepth);
               }
            }
         } else {

            skippedPaths.put(path, "");
            setValue(path, node.getText());
         }
      }
      else if (pathVal == 2) {
         skippedPaths.put(path, "");

         // next, check to see if we need to make a new aggregate value
         if (!aggregateValues.containsKey(path))
            aggregateValues.put(path, new StringBuilder());
         StringBuilder sb = aggregateValues.get(path); 
         // Repeated texts join with \r\n, e.g. a then b give "a\r\nb"; processNode stores the
         // joined value after all elements.
         if (appendNewlines && sb.length() > 0)
            sb.append("\r\n");
         sb.append(node.getText());

         // check and see if we should save nested elements
         if (isIndexed() && nestDepth < maxDepth) {

            // Indexes count 0, 1, 2 per path within the current row, since nestedIndexes is new
            // for each processNode call.
            int nestedIndex = 0;
            if (!nestedIndexes.containsKey(path))
               nestedIndexes.put(path, nestedIndex);
            else {
               nestedIndex = nestedIndexes.get(path).intValue() + 1;
               nestedIndexes.put(path, nestedIndex);
            }

            // Example: with maxRepeats 2, the third repeat has index 2 and gets no indexed path.
            if (maxRepeats < 0 || nestedIndex < maxRepeats) {
               String indexedPath = path + "[" + nestedIndex + "]";
               if (!node.hasChildren()) {
                   Vector<String> values = node.getValues();
                  setValue(indexedPath, values.get(0));
                  addAttributes(indexedPath, node);
               } else if (!includeChildren) {
                  skippedPaths.put(indexedPath, "");
                  setValue(indexedPath, node.getText());
               } else {
                  addAttributes(indexedPath, node);
                  Vector<ElementNode> children = node.getChildren();
                  for (ElementNode child : children) {
                     collectValue(indexedPath + "/" + child.getName(), child, repeats, nestedIndexes, aggregateValues, nestDepth + 1);
                  }
               }
            }
         }


      }


   }


   @Override
   protected void onEmptyElement(String uri, String localName, String qName, boolean isNillable) throws SchemaException
   {

   }


   protected void setValue(String path, String value) throws SchemaException
   {
      rowBuilder.setValue(path, value);
   }

   protected void setValueAt(String path, String childPath, String value) throws SchemaException
   {
      rowBuilder.setValue(path, childPath, value);
   }


   /**
    * Each attribute is stored as prefix@name, e.g. /a/b@id.
    */
   protected void addAttributes(String prefix, ElementNode element) throws SchemaException
   {
      if (includeAttributes && element.hasAttributes()) {

         int len = element.getAttributeNames().size();
         for (int i = 0; i < len; i++)
            setValue(prefix + "@" + element.getAttributeNames().get(i), element.getAttributeValues().get(i));
      }
   }


   private boolean isIndexed()
   {
      return maxRepeats != 0;
   }

}
