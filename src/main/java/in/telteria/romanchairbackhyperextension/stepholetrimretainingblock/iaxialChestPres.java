package in.telteria.romanchairbackhyperextension.stepholetrimretainingblock;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class iaxialChestPres extends Activity {
    public boolean enabled = false;

    /**
     * Each line is "a b". A b of one or two characters becomes a fraction, e.g. "3 5" adds 3 × 0.5
     * = 1.5 and "3 25" adds 0.75. Longer b values are parsed as written. A line without a space
     * throws ArrayIndexOutOfBoundsException. The file is closed on every path.
     */
    public static void main(String[] args) throws IOException {
        // The path is relative to the process working directory.
        BufferedReader reader = new BufferedReader(new FileReader(new File("src/eight/a.txt")));

        String data = null;
        double sum = 0;
        try {
            while ((data = reader.readLine()) != null) {
                String[] dataArray = data.split(" ");
                String b = dataArray[1];
                if (b.length() == 1) {
                    b = "0." + b;
                } else if (b.length() == 2) {
                    b = "0." + b;
                }
                double a = Double.parseDouble(dataArray[0]);
                double ab = Double.parseDouble(b);
                sum += a * ab;
                System.out.println(dataArray[0] + "=" + a + "----" +dataArray[1] + "="+ab);
            }
        } finally {
            reader.close();
        }

        System.out.println(sum);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enabled starts false, so the file is read only after it is set. An IOException is
        // dropped.
        if (isEnabled()) {
            try {
                iaxialChestPres.main(null);
            } catch (IOException e) {
            }
        }
        setContentView(R.layout.essmachine_newe);
    }
}
