package app.model;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.util.Scanner;

/**
 * The stdin/stdout routines in app.model, run on small plain inputs.
 */
public class PuzzleRoutinesTest {

    private final InputStream in = System.in;
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setIn(in);
        System.setOut(out);
        GridSolver.solved = false;
    }

    @Test
    public void sumOfTenWithThirdsIsCounted() {
        System.setOut(new PrintStream(printed));
        PermutationSolver.solutions = 0;
        // 4 + 13/3 + 130/78 = 10
        PermutationSolver.solution = new float[]{4, 13, 3, 1, 2, 10, 0, 7, 8};
        PermutationSolver.checkSolution(4);
        assertEquals(1, PermutationSolver.solutions);
    }

    @Test
    public void shortestPathGoesAroundTheWall() {
        System.setOut(new PrintStream(printed));
        GridSolver.solve(new Scanner("3 3  0 1 0  0 1 0  0 0 0  0 0  0 2"));
        assertEquals("6", printed.toString().trim());
    }

    @Test
    public void secondRunReadsTheNextGrid() {
        System.setIn(new SequenceInputStream(new ByteArrayInputStream("1 2 0 0 0 0 0 1\n".getBytes()),
                new ByteArrayInputStream("1 3 0 0 0 0 0 0 2\n".getBytes())));
        System.setOut(new PrintStream(printed));
        GridSolver.solved = true;
        new GridSolver().getData();
        new GridSolver().getData();
        assertEquals("1\n2", printed.toString().trim().replace(System.lineSeparator(), "\n"));
    }
}
