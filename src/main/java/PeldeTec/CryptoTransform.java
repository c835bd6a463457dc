package PeldeTec;

/** CipherTransform under the name that CipherSuite uses. */
public interface CryptoTransform extends CipherTransform {
}
