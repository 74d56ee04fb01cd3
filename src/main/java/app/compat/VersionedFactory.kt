/*
 * Picks a random source by Android API level: 23 or below gives DefaultRandom, while 24 and above
 * or an unknown level gives ThreadLocalRandomSource.
 */
package app.compat

import app.factory.RandomSourceFactory
import app.random.ThreadLocalRandomSource
import random.DefaultRandom
import random.RandomSource

open class VersionedFactory : RandomSourceFactory() {
	final override fun createRandomSource(): RandomSource {
		return when (SdkVersion.SDK_INT) {
			in 0..23 -> DefaultRandom()
			else -> ThreadLocalRandomSource()
		}
	}

	object SdkVersion {
		/**
		 * Reads the level by reflection. A missing Build class or a non-Int field is caught as
		 * null, and a level of zero or below also becomes null.
		 */
		val SDK_INT: Int? = try {
			Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
		} catch (t: Throwable) {
			null
		}?.takeIf { it > 0 }
	}
}
