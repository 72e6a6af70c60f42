package app.testing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Runs one of the stdin/stdout puzzle routines on the given input and returns what it printed,
 * with "\n" line ends and no trailing blank; the real streams are put back afterwards.
 */
public final class Stdio {

    public static String run(String input, Runnable routine) {
        return run(new ByteArrayInputStream(input.getBytes()), routine);
    }

    public static String run(InputStream input, Runnable routine) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(input);
        System.setOut(new PrintStream(printed, true));
        try {
            routine.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString().replace(System.lineSeparator(), "\n").trim();
    }
}
