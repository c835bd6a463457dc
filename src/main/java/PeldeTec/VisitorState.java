package PeldeTec;

/** VisitContext under the name the criteria rules use. */
public class VisitorState extends VisitContext {
}
