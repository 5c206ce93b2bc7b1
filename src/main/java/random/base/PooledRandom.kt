package random.base

import com.airbnb.lottie.utils.g_2
import java.util.Random

public class PooledRandom : BaseRandom() {

    public val pool = g_2(4)

        /**
         * Each access casts the pool's current value, so anything that is not a Random throws
         * ClassCastException.
         */
        public override val random: Random get() = pool.get() as Random
}
