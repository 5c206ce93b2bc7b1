/*
 * Adapts kotlin.random.Random to a java.util.Random that the subclass supplies through random.
 * Every method reads random afresh on each call, so a subclass may return a different instance per
 * call or per thread.
 */
package random.base

import java.util.Random
import kotlin.random.Random as RandomSource

public abstract class BaseRandom : RandomSource() {

        public override fun nextInt(): Int {
        return random.nextInt()
    }

        public override fun nextInt(until: Int): Int {
        return random.nextInt(until)
    }

    public abstract val random: Random

        // Takes the upper bitCount bits of a random int, or 0 when bitCount is not positive
        public override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))

        public override fun nextBoolean(): Boolean =
        random.nextBoolean()

        /**
         * Fills the given array in place and returns that same array.
         */
        public override fun nextBytes(array: ByteArray): ByteArray {
        random.nextBytes(array)
        return array
    }

        public override fun nextDouble(): Double =
        random.nextDouble()

        public override fun nextFloat(): Float =
        random.nextFloat()

        public override fun nextLong(): Long =
        random.nextLong()

}
