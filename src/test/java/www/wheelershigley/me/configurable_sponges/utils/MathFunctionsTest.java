package www.wheelershigley.me.configurable_sponges.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MathFunctionsTest {
    @Test
    void countsThePositionsWithinADepth() {
        assertEquals(1, MathFunctions.CenteredOctahedralNumber(0));
        assertEquals(7, MathFunctions.CenteredOctahedralNumber(1));
        assertEquals(377, MathFunctions.CenteredOctahedralNumber(6));
    }
}
