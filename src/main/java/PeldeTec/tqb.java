package PeldeTec;

import java.util.ArrayList;

/** A list of statement parts. */
public class tqb<T> extends ArrayList<T> {
}
