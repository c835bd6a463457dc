package PeldeTec;

import java.util.ArrayList;

/** A list of statement nodes. */
public class NodeList extends ArrayList<QueryNode> {
}
