package PeldeTec;

/** A handler slot of a ServiceBundle. */
class PrimaryHandler {
}
