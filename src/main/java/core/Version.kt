/*
 * Packs major.minor.patch into one Int, with major in bits 16–23, minor in 8–15 and patch in 0–7.
 * Comparison, equality and hashing all use that code. Each part must be in 0..255, or require
 * throws IllegalArgumentException. For example 1.7.10 gives 65536+1792+10=67338.
 */
package core

class Version private constructor(major: Int, minor: Int, patch: Int) : Comparable<Version> {
  private val major: Int
  private val minor: Int
  private val patch: Int
  private val code: Int

  init {
    require(major in 0..255 && minor in 0..255 && patch in 0..255) {
      "Version components are out of range: $major.$minor.$patch"
    }
    this.major = major
    this.minor = minor
    this.patch = patch
    code = (major shl 16) + (minor shl 8) + patch
  }

  /**
   * Codes stay below 2^24, so the subtraction cannot overflow and its sign gives the order.
   */
  override fun compareTo(other: Version): Int = code - other.code

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val version = other as? Version ?: return false
    return code == version.code
  }

  override fun hashCode(): Int = code

  override fun toString(): String = "$major.$minor.$patch"

  companion object {
    /**
     * The constructor is private, so instances can only be made inside this class.
     */
    val CURRENT = Version(1, 7, 10)
  }
}
