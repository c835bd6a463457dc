/*
 * Holds one element of a row's data as a tree node. The path and name are fixed, the text is set
 * after construction, and child nodes and attributes are added later. Attributes are kept as two
 * parallel vectors, so the name at index i pairs with the value at index i.
 */
package PeldeTec;

import java.util.Vector;

/** One buffered element of a row: its path, name, text, attributes and child elements. */
public class ElementNode
{
   private final String path;
   private final String name;
   /**
    * Starts empty rather than null, so getText and getValues give null only after setText(null).
    */
   private String text = "";
   private final Vector<ElementNode> children = new Vector<ElementNode>();
   private final Vector<String> attributeNames = new Vector<String>();
   private final Vector<String> attributeValues = new Vector<String>();

   public ElementNode(String path, String name)
   {
      this.path = path;
      this.name = name;
   }

   public String getPath() { return path; }

   public String getName() { return name; }

   public String getText() { return text; }

   void setText(String text) { this.text = text; }

   public boolean hasChildren() { return !children.isEmpty(); }

   /**
    * Returns the node's own vector, so adding to it changes this node's children.
    */
   public Vector<ElementNode> getChildren() { return children; }

   /** The element's values: its text. */
   public Vector<String> getValues()
   {
      // Builds a new one-item vector on each call, so changing it leaves text unchanged.
      Vector<String> v = new Vector<String>();
      v.add(text);
      return v;
   }

   void addAttribute(String name, String value)
   {
      attributeNames.add(name);
      attributeValues.add(value);
   }

   public boolean hasAttributes() { return !attributeNames.isEmpty(); }

   public Vector<String> getAttributeNames() { return attributeNames; }

   public Vector<String> getAttributeValues() { return attributeValues; }
}
