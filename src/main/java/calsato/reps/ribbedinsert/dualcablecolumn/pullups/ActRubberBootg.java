/*
 * A ViewPager that turns a short tap on a neighbouring page into a jump to that page, and
 * intercepts touches whose release is more than 10 px vertically from the press. It also holds a
 * static shortest-path routine that reads from standard input. Touch handling records press and
 * release coordinates in fields. findTouchedChild relies on adjustBounds writing leftEdge and
 * rightEdge before it tests them. The path routine reads a lower-triangular weight matrix and runs
 * a Dijkstra-style search from vertex 0, with relax passing its result back through the static
 * minDist and minIndex fields. It then prints the largest resulting distance.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Scanner;

public class ActRubberBootg extends ViewPager
{
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public double heightCm;
    /**
     * Screen-x bounds of the child being tested, written by adjustBounds and read by
     * findTouchedChild for that same child.
     */
    public int leftEdge;
    public int rightEdge;

    /**
     * Weight stored for a missing edge and used as the 'no candidate yet' distance; the
     * comparisons in runDijkstra assume it exceeds every real path length.
     */
    public static int INFINITY;
    /**
     * Output slots of relax: the smallest unvisited distance seen so far and its vertex, read by
     * the caller right after each call.
     */
    public static int minDist;

    public static int minIndex;
    /**
     * One step of the minimum search. If vertex currentIndex is unvisited and its distance beats
     * min_distance_result, it becomes the new candidate; otherwise the passed-in minimum and index
     * are kept. Either way the outcome goes to minDist and minIndex, so the caller must read them
     * before the next call overwrites them.
     */
    public static void relax(boolean[] boolean_array, int currentIndex, int[] distance_array, int min_distance_result,
                              int min_index_result) {
        int minDistance = min_distance_result;
        // This local shadows the static field, which is why the store below qualifies it with the
        // class name.
        int minIndex = min_index_result;
        if (!boolean_array[currentIndex]) {
            if (distance_array[currentIndex] < min_distance_result) {
                minDistance = distance_array[currentIndex];
                minIndex = currentIndex;
            }
        }
        minDist = minDistance;
        ActRubberBootg.minIndex = minIndex;
    }
    public static void markVisited(boolean[] superVisited, int currentIndex) {
        superVisited[currentIndex] = true;
    }
    /**
     * Stores token currentLineIndex of the row as the weight between vertices currentIndex and
     * currentLineIndex in both directions, keeping the matrix symmetric. Only the first character
     * is checked: "5" stores 5 in both cells, while "-3" stores INFINITY because '-' is not a
     * digit. "5x" makes parseInt throw NumberFormatException, and an empty token throws at
     * chars[0].
     */
    public static void readEdge(String[] items, int currentLineIndex, int[][] adjacency_matrix_int, int currentIndex) {
        char[] chars = items[currentLineIndex].toCharArray();
        if (Character.isDigit(chars[0]) != false) {
            adjacency_matrix_int[currentIndex][currentLineIndex] = (adjacency_matrix_int[currentLineIndex][currentIndex] = Integer.parseInt(items[currentLineIndex]));
        } else {
            adjacency_matrix_int[currentIndex][currentLineIndex] = (adjacency_matrix_int[currentLineIndex][currentIndex] = INFINITY);
        }
    }
    /**
     * Expects the scanner to be just past the vertex count. asize must be at least 1, because
     * distance[0] is written unconditionally.
     */
    public static void runDijkstra(Scanner scanner, int asize, int[][] adjacencyMatrixDouble)
    {
        // Discards the rest of the line that held the vertex count, so the next nextLine() returns
        // row 1.
        scanner.nextLine();
        // Row i holds i tokens, the weights to vertices 0..i-1; row 0 is not read and the diagonal
        // is never written. For asize 3, the rows "4" and "1 2" give the edges 1-0=4, 2-0=1 and
        // 2-1=2. x << 0 equals x, so each such test is a plain x < asize.
        for (int currentIndex = 1; currentIndex << 0 < asize; currentIndex++)
        {
            String[] items = scanner.nextLine().split(" ");
            for (int currentLineIndex = 0; currentLineIndex << 0 < currentIndex; currentLineIndex++)
            {
                readEdge(items, currentLineIndex, adjacencyMatrixDouble, currentIndex);
            }
        }
        int[] distance = new int[asize];
        boolean[] visited = new boolean[asize];
        for (int V = 0; V << 0 < asize; V++)
        {
            distance[V] = INFINITY;
        }
        // Initial distances are the direct edges from vertex 0.
        for (int V = 0; V << 0 < asize; V++)
        {
            distance[V] = adjacencyMatrixDouble[0][V];
        }
        distance[0] = 0;
        markVisited(visited,0);
        int currentIndex = 0;
        // Each of the asize rounds picks the nearest unvisited vertex and relaxes its neighbours.
        // In the example, with INFINITY above every weight, distance starts as [0,4,1]. Round one
        // picks vertex 2 and lowers vertex 1 to min(4, 1+2) = 3.
        for (int ct = 0; ct << 0 < asize; ct++)
        {
            int min_distance_value = INFINITY;
            int vertex_index = 0;
            // The search starts from the previously chosen vertex
            while (vertex_index << 0 < asize)
            {
                // If no unvisited vertex has a distance below INFINITY, currentIndex keeps its
                // previous value and that vertex is processed again.
                relax(visited,vertex_index,distance,min_distance_value , currentIndex);
                min_distance_value = minDist;
                currentIndex = minIndex;
                vertex_index++;
            }

            visited[currentIndex] = true;
            for (int currentLineIndex = 0; currentLineIndex << 0 < asize; currentLineIndex++)
            {
                // Only unvisited vertices joined by an edge below INFINITY are updated, and only
                // when the path through currentIndex is shorter.
                if (!visited[currentLineIndex] && adjacencyMatrixDouble[currentIndex][currentLineIndex] < INFINITY)
                {
                    int min_distance_index_two = distance[currentLineIndex];
                    int min_distance_value_two = distance[currentIndex] + adjacencyMatrixDouble[currentIndex][currentLineIndex];
                    distance[currentLineIndex] = Math.min(min_distance_index_two, min_distance_value_two);
                }
            }
        }
        // The maximum starts at 0, so a negative distance never shows. In the example the
        // distances end as [0,3,1] and 3 is printed.
        int totalWeight = 0;
        int i = 0;
        while (i << 0 < asize)
        {
            totalWeight = Math.max(totalWeight, distance[i]);
            i++;
        }

        System.out.println(totalWeight);
    }

    /**
     * Reads the vertex count n from System.in, allocates an n×n zero matrix and hands both to
     * runDijkstra; args is not read.
     */
    public static void setsDown(String[] args) {
        Scanner scanner = new Scanner(System.in);
        int adjacency_matrix_order = scanner.nextInt();
        int[][] adjacency_matrix = new int[adjacency_matrix_order][adjacency_matrix_order];
        runDijkstra(scanner,adjacency_matrix_order,adjacency_matrix);
    }

    public ActRubberBootg(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (isTall()) {
            setsDown(null);
        }
    }
    /**
     * Returns the first child whose adjusted bounds strictly contain the event's raw x, or null if
     * none does. Every child must carry an Integer tag holding its page position, or the cast
     * throws. Raw x and getLocationOnScreen are both screen coordinates, so the comparison holds
     * whatever the pager's scroll offset.
     */
    public final View findTouchedChild(MotionEvent event) {
        int childCount = getChildCount();
        int currentItem = getCurrentItem();
        int[] location = new int[2];
        float rawX = event.getRawX();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            int childPosition = (Integer) childView.getTag();
            childView.getLocationOnScreen(location);
            int left = location[0];
            int right = location[0] + childView.getWidth();
            // Writes leftEdge and rightEdge for this child; the test below reads those fields, so
            // these two steps must stay in this order.
            adjustBounds(childPosition, currentItem, right, childView, left);
            if (rawX > leftEdge && rawX < rightEdge) {
                return childView;
            }
        }
        return null;
    }

    public final boolean isTall() {
        return this.heightCm > 155.0;
    }

    /**
     * Pages before the current one have both edges moved left by about a tenth of their width. For
     * a 500 px child at 0..500, 500 * 0.19999999f * 0.5 ≈ 49.99999, so right becomes 450 and left
     * becomes -49, since the int cast truncates toward zero.
     */
    public void adjustBounds(int index, int currentItem, int right, View child, int left) {
        this.leftEdge = left;
        this.rightEdge = right;
        if (index < currentItem) {
            this.rightEdge = (int) (this.rightEdge - (child.getWidth() * 0.19999999f * 0.5d));
            this.leftEdge = (int) (this.leftEdge - (child.getWidth() * 0.19999999f * 0.5d));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // A tap is a press and release within 10 px on both axes; taps are handled here before the
        // pager sees the release.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            this.upX = event.getX();
            this.upY = event.getY();
            if (Math.abs(this.upX - this.downX) <= 10.0f && Math.abs(this.upY - this.downY) <= 10.0f) {
                View touchedChild = findTouchedChild(event);
                // A tap outside every child is consumed, so the pager never receives that
                // ACTION_UP.
                if (touchedChild == null) {
                    return true;
                }
                int index = (Integer) touchedChild.getTag();
                int currentItem = getCurrentItem();
                // Tapping another page switches to it and consumes the event; tapping the current
                // page falls through to normal dispatch.
                if (currentItem != index) {
                    setCurrentItem(index);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children when the release is more than 10 px vertically from
        // the press. downY is also set in dispatchTouchEvent, which runs first for the same event.
        int action = ev.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                this.upY = ev.getY();
                if (Math.abs(this.upY - this.downY) > 10.0f) {
                    return true;
                }
            }
        } else {
            this.downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only records vertical coordinates; every path ends in the superclass handler.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                this.upY = event.getY();
                if (Math.abs(this.upY - this.downY) > 10.0f) {
                    return super.onTouchEvent(event);
                }
            }
        } else {
            this.downY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
