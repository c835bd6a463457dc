package PeldeTec;

/** FromItem under the short name the rewrite rules use (a FROM plan); every FROM item extends it. */
public abstract class etb extends FromItem {
}
