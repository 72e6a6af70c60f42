/*
 * Shows a layout, first filling the static grid with -1 when threshold is above a fixed limit.
 */
package high.seatedcalfmachine.thoracicbreathing;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

public class htTrainingyActi extends Activity 
{

	public static int[][] grid;
	public static double threshold;
	
	public static int gridSize;
	
	/**
	 * Both loops include gridSize, so grid needs gridSize + 1 rows and columns; gridSize 2 fills 3
	 * by 3 cells.
	 */
	public static void resetGrid() {
		for(int i=0; i<=gridSize; i++)
			for(int j=0; j<=gridSize; j++)
				grid[i][j] = -1;
	}
	
	public final boolean isThresholdExceeded() {
		return threshold > 0xbc;
	}
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		if(isThresholdExceeded())
			resetGrid();
		setContentView(R.layout.readmills_down_);
	}
}
