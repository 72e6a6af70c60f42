/*
 * Runs static puzzle routines from WorkoutDay and ActionImage through Stdio, which swaps in the
 * given input and returns what was printed. The static fields these routines read are set before
 * each call.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.Scanner;

import app.testing.Stdio;

/**
 * The stdin/stdout routines in app.model, run on small plain inputs.
 */
public class PuzzleRoutinesTest {

    @After
    public void restore() {
        // solved is static and one test sets it to true, so it is cleared after every test to keep
        // the tests independent.
        ActionImage.solved = false;
    }

    @Test
    public void sumOfTenWithThirdsIsCounted() {
        // The static counter keeps its value between tests, so it is zeroed before this count.
        WorkoutDay.solutions = 0;
        // 4 + 13/3 + 130/78 = 10
        WorkoutDay.solution = new float[]{4, 13, 3, 1, 2, 10, 0, 7, 8};
        Stdio.run("", () -> WorkoutDay.checkSolution(4));
        assertEquals(1, WorkoutDay.solutions);
    }

    @Test
    public void shortestPathGoesAroundTheWall() {
        // Read as rows, the grid blocks the middle column in its top two rows. The route from the
        // top-left to the top-right cell goes down two, across two and up two, which is 6 steps.
        assertEquals("6", Stdio.run("", () -> ActionImage.solve(new Scanner("3 3  0 1 0  0 1 0  0 0 0  0 0  0 2"))));
    }

    @Test
    public void secondRunReadsTheNextGrid() {
        ActionImage.solved = true;
        assertEquals("1\n2", Stdio.run(new SequenceInputStream(new ByteArrayInputStream("1 2 0 0 0 0 0 1\n".getBytes()),
                new ByteArrayInputStream("1 3 0 0 0 0 0 0 2\n".getBytes())), () -> {
            // Both calls read one concatenated stream, so each must consume only its own line for
            // the second call to print 2.
            new ActionImage().getData();
            new ActionImage().getData();
        }));
    }
}
