/*
 * Combines a Glide Key with an int, so one signature under different prefixes gives different
 * cache keys.
 */
package signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

public final class PrefixedSignature implements Key {
  public final int prefix;
  public final Key signature;

  public PrefixedSignature(int prefix, Key signature) {
    this.prefix = prefix;
    this.signature = signature;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    signature.updateDiskCacheKey(messageDigest);
    // The prefix goes in as four big-endian bytes after the wrapped key's bytes, e.g. 1 adds 00 00
    // 00 01.
    byte[] prefixBytes = ByteBuffer.allocate(4).putInt(prefix).array();
    messageDigest.update(prefixBytes);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof PrefixedSignature) {
      PrefixedSignature other = (PrefixedSignature) o;
      return this.prefix == other.prefix && this.signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both fields feed the hash, matching equals, which compares prefix and signature.
    return Util.hashCode(signature, prefix);
  }
}
