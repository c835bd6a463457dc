package PeldeTec;

/** Builds the schema errors thrown by the metadata lookups. */
public class pjf {
    public static aqe e(String message) {
        return new aqe(message);
    }
}
