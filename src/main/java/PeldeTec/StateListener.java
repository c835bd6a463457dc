package PeldeTec;

/** A listener whose returnValue a StateHolder takes when it is made. */
class StateListener {
    Object returnValue;
}
