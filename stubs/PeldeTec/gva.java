// Stand-in for the outside engine's (cia) callback interface: the events it raises.
package PeldeTec;

public interface gva {
    void a(int paramInt, boolean[] paramArrayOfBoolean);
    void a(int paramInt);
    void a(String paramString1, int paramInt1, int paramInt2, String paramString2, boolean[] paramArrayOfBoolean);
    void a(String[] paramArrayOfString, boolean[] paramArrayOfBoolean);
    void a(byte[] paramArrayOfByte, String paramString, long paramLong, int paramInt);
}
