package PeldeTec;

/** Where a data-layer error comes from. */
public enum ErrorSource
{
   DATA_SOURCE
}
