package PeldeTec;

import java.util.ArrayDeque;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A buffered row: the row element, the elements inside it (the open ones on a stack while the
 * document is read) and the rows nested below it. The root node holds the rows not yet emitted.
 */
public class CacheNode
{
   private CacheNode parent;
   private String path;
   private ElementNode rootElement;
   private final Vector<ElementNode> elements = new Vector<ElementNode>();
   private final Vector<CacheNode> children = new Vector<CacheNode>();
   private final ArrayDeque<ElementNode> open = new ArrayDeque<ElementNode>();

   /** A root node is made with true; its rows are made by addChild. */
   public CacheNode(boolean root)
   {
   }

   public CacheNode addChild(String path, String name)
   {
      CacheNode child = new CacheNode(false);
      child.parent = this;
      child.path = path;
      child.rootElement = new ElementNode(path, name);
      child.open.push(child.rootElement);
      children.add(child);
      return child;
   }

   public void addLeaf(String path, String name)
   {
      ElementNode e = new ElementNode(path, name);
      if (open.isEmpty() || open.peek() == rootElement)
         elements.add(e);
      else
         open.peek().getChildren().add(e);
      open.push(e);
   }

   public void addAttribute(String name, String value)
   {
      if (!open.isEmpty())
         open.peek().addAttribute(name, value);
   }

   /** Gives the innermost open element its text and closes it. */
   public void setText(String path, String text)
   {
      if (!open.isEmpty())
         open.pop().setText(text);
   }

   /**
    * The kind of each element path in the row: 0 a single value, 1 a container, 2 an element
    * repeated among its siblings.
    */
   public Hashtable<String,Integer> getRepeatTypes()
   {
      Hashtable<String,Integer> types = new Hashtable<String,Integer>();
      addRepeatTypes(elements, types);
      return types;
   }

   private static void addRepeatTypes(Vector<ElementNode> siblings, Hashtable<String,Integer> types)
   {
      Hashtable<String,Integer> counts = new Hashtable<String,Integer>();
      for (ElementNode e : siblings)
         counts.merge(e.getPath(), 1, Integer::sum);
      for (ElementNode e : siblings) {
         int type = counts.get(e.getPath()) > 1 ? 2 : e.hasChildren() ? 1 : 0;
         types.merge(e.getPath(), type, Math::max);
         addRepeatTypes(e.getChildren(), types);
      }
   }

   public CacheNode getParent() { return parent; }

   public String getPath() { return path; }

   public ElementNode getRootElement() { return rootElement; }

   public int getElementCount() { return elements.size(); }

   public ElementNode getElement(int i) { return elements.get(i); }

   public boolean hasChildren() { return !children.isEmpty(); }

   public Vector<CacheNode> getChildren() { return children; }

   /** Drops the buffered rows. */
   public void clear()
   {
      children.clear();
   }

   /** Drops everything buffered, rows and elements. */
   public void reset()
   {
      clear();
      elements.clear();
      open.clear();
   }
}
