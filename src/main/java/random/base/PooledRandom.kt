package random.base

import java.util.Random

public class PooledRandom : BaseRandom() {

    // one Random per thread, made on the thread's first access
    public val pool = object : ThreadLocal<Random>() { override fun initialValue() = Random() }

        /**
         * Each access casts the pool's current value, so anything that is not a Random throws
         * ClassCastException.
         */
        public override val random: Random get() = pool.get() as Random
}
