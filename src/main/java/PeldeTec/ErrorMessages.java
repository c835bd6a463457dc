package PeldeTec;

/** ErrorFactory under the name the LEFT and REPLICATE functions use. */
public class ErrorMessages extends ErrorFactory {
}
