package PeldeTec;

/** ServerMessages under another short name (a(message) as in kpe). */
public class vpe extends kpe {
}
