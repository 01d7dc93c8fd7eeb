package www.wheelershigley.me.configurable_sponges.utils;

public class MathFunctions {
    // Number of positions within the given Manhattan distance of a point.
    public static int CenteredOctahedralNumber(int depth) {
        // Sums 1 + 8d/3 + 2d² + 4d³/3; depth 6 gives 1 + 16 + 72 + 288 = 377, and depth 0 gives 1.
        double accumulator = 1.0d;
        double power = depth;
        accumulator += (8.0d / 3.0d) * power;
        power *= power;
        accumulator += 2.0d * power;
        power *= depth;
        accumulator += (4.0d/3.0d) * power;
        // Rounding removes the error left by the thirds.
        return (int)Math.round(accumulator);
    }
}
