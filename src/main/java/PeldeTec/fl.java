package PeldeTec;

/** A listener whose cd value a StateHolder takes when it is made. */
class fl {
    Object cd;
}
