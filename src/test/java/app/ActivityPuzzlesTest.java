package app;

import static org.junit.Assert.assertEquals;

import java.util.Scanner;

import org.junit.Test;

import app.testing.Stdio;
import forwords.pushoff.wabboard.writer.neTrainerMakeAc;
import row.handformandhandtechniqueexercise.lat.standingtricep.rSnapFiaActivit;

/** The stdin puzzle routines that activities run behind their flags. */
public class ActivityPuzzlesTest {

    @Test
    public void gridPathGoesAroundTheWall() {
        // 1 is a wall: from the top left to the top right the path goes down and round it.
        assertEquals("6", Stdio.run("3 3\n0 1 0\n0 1 0\n0 0 0\n0 0 0 2\n", () -> neTrainerMakeAc.readAndSolve(null)));
    }

    @Test
    public void shortestDistancesFollowTheGivenEdgesOnly() {
        assertEquals("0 5 8", Stdio.run("3 2\n0 1 5\n1 2 3\n", () -> rSnapFiaActivit.solve(new Scanner(System.in))));
    }
}
