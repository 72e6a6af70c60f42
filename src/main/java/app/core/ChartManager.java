package app.core;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.model.WeightPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the report tab's weights as one line on a LineChart, one point per record in the order
 * given.
 */
public class ChartManager {
    public LineChart chart;

    public ChartManager(LineChart chart) {
        this.chart = chart;
    }

    public void drawChart(List<WeightPoint> points, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            entries.add(new Entry(i, points.get(i).getWeight()));
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        chart.setData(new LineData(dataSet));
        chart.invalidate();
    }
}
