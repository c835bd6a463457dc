/*
 * Computes MurmurHash3-style hashes in two forms: a streaming 128-bit variant and a static 32-bit
 * one. A TextEncoder encodes the strings given to putString as UTF-8 and writes the bytes back
 * through update, which feeds processBlocks. digest flushes the encoder, mixes in the total byte
 * count and returns both 64-bit halves as one decimal string. The hash state lives in h1, h2 and
 * length, and digest does not reset it.
 */
package PeldeTec;

public class Murmur3Hasher implements ByteSink
{
	private TextEncoder encoder;
	private long h1;
	private long h2;
	private int length;
	private byte[] buffer = new byte[8];
	public Murmur3Hasher()
	{
		encoder = new TextEncoder("utf-8",this);
		h1 = h2 = 3782874213L;
	}
	
	public void putString(String str) throws Exception
	{
		encoder.write(str);
	}
	
    // The rotations use the unsigned shift (>>>), so no sign bits enter the rotated value.
    public void processBlocks(byte[] key, int off, int len) {
        final long c1 = 0x87c37b91114253d5L;
        final long c2 = 0x4cf5ad432745937fL;
        long k1, k2, tk1, tk2;
        // last marks the end of the whole 16-byte blocks; for example, len 21 gives 21 & ~0x0f =
        // 16, so one block is mixed and the switch below handles the remaining 5 bytes.
        int i, last = off + (len & ~0x0f);
        for (i = off; i < last; i += 16)
        {
			k1 = readLong(key, i);     k2 = readLong(key, i+8);
			tk1 = k1 * c1;       h1 ^= (tk1<<31 | tk1>>>33) * c2;
			h1 = h1<<27 | h1>>>37;       h1 += h2;       h1 = h1*5 + 0x52dce729;
			tk2 = k2 * c2;       h2 ^= (tk2<<33 | tk2>>>31) * c1;
			h2 = h2<<31 | h2>>>33;       h2 += h1;       h2 = h2*5 + 0x38495ab5;
		}
		k1 = 0; k2 = 0;
		// The cases fall through on purpose. Tail bytes at offsets 8 and above fold into k2 and
		// mix into h2 at case 9, and the rest fold into k1 for h1. For example, len 5 enters at
		// case 5 and gathers key[i+4] down to key[i].
		switch (len & 0x0f) {
            case 15: k2 ^= ((long) key[i+14] & 0xff) << 48;
            case 14: k2 ^= ((long) key[i+13] & 0xff) << 40;
            case 13: k2 ^= ((long) key[i+12] & 0xff) << 32;
            case 12: k2 ^= ((long) key[i+11] & 0xff) << 24;
            case 11: k2 ^= ((long) key[i+10] & 0xff) << 16;
			case 10: k2 ^= ((long) key[i+ 9] & 0xff) << 8;
            case  9: k2 ^= ((long) key[i+8] & 0xff);
                     k2 *= c2;       h2 ^= (k2<<33 | k2>>>31) * c1;
            // No 0xff mask is needed here, because a shift by 56 pushes the byte's sign-extended
            // bits out of the long.
            case  8: k1 ^= (long) key[i+7] << 56;
            case  7: k1 ^= ((long) key[i+6] & 0xff) << 48;
            case  6: k1 ^= ((long) key[i+5] & 0xff) << 40;
            case  5: k1 ^= ((long) key[i+4] & 0xff) << 32;
            case  4: k1 ^= ((long) key[i+3] & 0xff) << 24;
			case  3: k1 ^= ((long) key[i+2] & 0xff) << 16;
			case  2: k1 ^= ((long) key[i+1] & 0xff) << 8;
			case  1: k1 ^= ((long) key[i] & 0xff);
					 k1 *= c1;
					 h1 ^= (k1<<31 | k1>>>33) * c2;
        };
        // The byte count builds up across every call, because digest mixes in the total length.
        length += len;
	}
	
	public String digest() throws Exception
	{
		// Flushing first makes the encoder push any pending bytes through update, so they are
		// hashed and counted before length is mixed in.
		encoder.flush();
		h1 ^= length;
		h2 ^= length;
		h1 += h2;
		h2 += h1;
		h1 = fmix64( h1 );
		h2 = fmix64( h2 );
		h1 += h2; h2 += h1;
		// Both halves are printed as signed decimals with no separator between them; for example,
		// h1 = -5 and h2 = 12 give "-512".
		return ""+h1+h2;
	}
	
	private static long fmix64(long k) {
		k ^= k >>> 33;
		k *= 0xff51afd7ed558ccdL;
		k ^= k >>> 33;
		k *= 0xc4ceb9fe1a85ec53L;
		k ^= k >>> 33;
		return k;
	}
	
	public static final long readLong(byte[] b, int off) {
		return (((long) b[off + 7] & 0xff) << 56)
		 | (((long) b[off + 6] & 0xff) << 48)
		 | (((long) b[off + 5] & 0xff) << 40)
		 | (((long) b[off + 4] & 0xff) << 32)
		 | (((long) b[off + 3] & 0xff) << 24)
		 | (((long) b[off + 2] & 0xff) << 16)
		 | (((long) b[off + 1] & 0xff) << 8)
		 |  ((long) b[off] & 0xff);
	}
	
	@Override
	public void update(byte[] buffer, int start, int length) throws Exception
	{
		processBlocks(buffer,start,length);
	}
	
	public int hash32(String str,int seed)
	{
		// getBytes() here uses the platform's default charset, unlike putString, which goes
		// through the UTF-8 encoder.
		byte[] bytes = str.getBytes();
		return murmur32(bytes,0,bytes.length,seed);
	}
	
	public static int murmur32(byte[] key, int off, int len, int seed) {
		final int c1 = 0xcc9e2d51;
		final int c2 = 0x1b873593;
		// For example, len 7 gives last = off + 4, so one 4-byte block is mixed and the switch
		// enters at case 3 for the remaining bytes.
		int h = seed, k, i, last = off + (len & ~3);
		for (i = off; i < last; i += 4) {
			k = (key[i] & 0xff) | ((key[i + 1] & 0xff) << 8)
					| ((key[i + 2] & 0xff) << 16) | (key[i + 3] << 24);
			k *= c1;
			h ^= (k << 15 | k >>> 17) * c2;
			h = (h << 13 | h >>> 19) * 5 + 0xe6546b64;
		}
		k = 0;
		switch (len & 3) {
			case 3: k ^= (key[last + 2] & 0xff) << 16;
			case 2: k ^= (key[last + 1] & 0xff) << 8;
			case 1: k ^= (key[last] & 0xff);
					k *= c1;
				h ^= (k << 15 | k >>> 17) * c2;
		}
		h ^= len;
		h ^= h >>> 16;
		h *= 0x85ebca6b;
		h ^= h >>> 13;
		h *= 0xc2b2ae35;
		h ^= h >>> 16;
		return h;
	}
}
