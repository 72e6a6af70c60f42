/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served): the data
 * sets a LineChart draws.
 */
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.length;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
