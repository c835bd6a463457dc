package PeldeTec;

import java.util.ArrayList;

/** The parameters of a statement run, in order. */
public class StatementParameters extends ArrayList<StatementParameter> {
}
