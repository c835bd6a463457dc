package PeldeTec;

import java.util.ArrayList;

/** A list of statement parts. */
public class StatementPartList<T> extends ArrayList<T> {
}
