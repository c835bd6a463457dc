package PeldeTec;

/** Receives encoded bytes, a range of a buffer at a time. */
public interface ByteSink {
  void update(byte[] buffer, int start, int length) throws Exception;
}
