package app;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;

import forwords.pushoff.wabboard.writer.neTrainerMakeAc;
import row.handformandhandtechniqueexercise.lat.standingtricep.rSnapFiaActivit;

/** The stdin puzzle routines that activities run behind their flags. */
public class ActivityPuzzlesTest {
    final InputStream in = System.in;
    final PrintStream out = System.out;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @After
    public void restoreStreams() {
        System.setIn(in);
        System.setOut(out);
    }

    String run(Runnable routine, String input) {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true));
        routine.run();
        return printed.toString().trim();
    }

    @Test
    public void gridPathGoesAroundTheWall() {
        // 1 is a wall: from the top left to the top right the path goes down and round it.
        assertEquals("6", run(() -> neTrainerMakeAc.readAndSolve(null), "3 3\n0 1 0\n0 1 0\n0 0 0\n0 0 0 2\n"));
    }

    @Test
    public void shortestDistancesFollowTheGivenEdgesOnly() {
        assertEquals("0 5 8", run(() -> rSnapFiaActivit.solve(new Scanner(System.in)), "3 2\n0 1 5\n1 2 3\n"));
    }
}
