/*
 * Records one result through five setResult overloads, each of which sets type to its own tag from
 * 1 to 5 and fills only the fields it takes; isIdle reports that no overload has run yet. Nothing
 * is cleared between calls. For example, after a type 2 call followed by a type 4 call, actorId
 * and sender still hold the type 2 values.
 */
package PeldeTec;

class StateHolder {
    private StateListener owner = null;
    private Object returnValue = null;
    // which setter filled this holder; 0 while none has
    private int type = 0;
    private String actorId = null;
    private String actionId = null;
    private String sender = null;
    private int[] recipients = null;
    private int identificator = 0;
    private int code = 0;
    private int statusCode = 0;
    private String content = null;

    /**
     * Reads owner.returnValue once; later changes to owner.returnValue are not seen here. A null
     * listener fails here.
     */
    StateHolder(StateListener listener) {
        this.owner = listener;
        returnValue = owner.returnValue;
    }

    void setResult(String actorId, String actionId, String sender, int[] recipients) {
        type = 1;
        this.actorId = actorId;
        this.actionId = actionId;
        this.sender = sender;
        // The array is stored as given, not copied.
        this.recipients = recipients;
    }

    void setResult(String actorId, String actionId, String sender, int identificator, int code) {
        type = 2;
        this.actorId = actorId;
        this.actionId = actionId;
        this.sender = sender;
        this.identificator = identificator;
        this.code = code;
    }

    void setResult(int statusCode, String content) {
        type = 3;
        this.statusCode = statusCode;
        this.content = content;
    }

    void setResult(String actionId) {
        type = 4;
        this.actionId = actionId;
    }

    void setResult(String actorId, String actionId, String sender) {
        type = 5;
        this.actorId = actorId;
        this.actionId = actionId;
        this.sender = sender;
    }

    boolean isIdle() {
        // Any setter call, even with all-null arguments, makes this false for good, since no
        // method resets type to 0.
        return type == 0;
    }
}
