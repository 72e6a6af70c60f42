/*
 * Reads a weighted directed graph from standard input and prints the shortest distance from node 0
 * to every node, using Dijkstra's method over an adjacency matrix. computeShortestPaths fills the
 * matrix through initRow and initCell, loads the edges, seeds the distances from row 0 with
 * copyRow, then repeatedly settles the nearest unvisited node and relaxes its edges. getPosition
 * runs this whole read-and-print pass before returning position whenever done is set.
 */
package app.model;

import java.util.Scanner;

public class DayTag extends BaseModel {
    /**
     * Marks a missing edge: initCell puts it off the diagonal, and the relaxation step skips any
     * matrix entry not below it.
     */
    public static int INF;
    public int position;
    public boolean done = false;

    public static void printDistance(int[] a, int i) {
        System.out.print(a[i] + " ");
    }

    public static void initCell(int i, int j, int[][] mat) {
        if (i == j) {
            mat[i][j] = 0;
        } else {
            mat[i][j] = INF;
        }
    }

    public static void initRow(int n, int i, int[][] a) {
        for (int j = 0; j < n; j++) {
            initCell(i, j, a);
        }
    }

    public static void copyRow(int[] dist, int i, int[][] mat) {
        dist[i] = mat[0][i];
    }

    public static void computeShortestPaths() {
        Scanner sc = new Scanner(System.in);
        int n = sc.nextInt(); int m = sc.nextInt();
        int[][] mat = new int[n][n];

        for (int i = 0; i < n; i++) {initRow(n, i, mat);}

        // nextInt leaves the rest of the line unread; without this call the first edge read would
        // get an empty line.
        sc.nextLine();

        for (int i = 0; i < m; i++) {
            String[] edge = sc.nextLine().split(" ");
            // Each edge line is "from to weight" separated by single spaces. Edges are one-way,
            // and a later line for the same pair overwrites the earlier weight.
            mat[Integer.parseInt(edge[0])][Integer.parseInt(edge[1])] = Integer.parseInt(edge[2]);
        }

        int[] dist = new int[n];
        for (int i = 0; i < n; i++) {copyRow(dist, i, mat);}

        boolean visited[] = new boolean[n];
        // Node 0 is the source, so it starts settled with distance mat[0][0], which initCell set
        // to 0.
        visited[0] = true;

        int that = 0;
        for (int i = 0; i < n; i++) {
            int min = INF;
            for (int j = 0; j < n; j++) {
                if (!visited[j] && dist[j] < min) {
                    min = dist[j]; that = j;
                }
            }
            visited[that] = true;
            for (int j = 0; j < n; j++) {
                // Relaxation example: with dist[that] 4 and an edge weight of 3, a dist[j] of 9
                // drops to 7.
                if (mat[that][j] < INF && dist[j] > dist[that] + mat[that][j])
                    dist[j] = dist[that] + mat[that][j];
            }
        }

        // Distances print on one line, each followed by a space, with no line break at the end.
        for (int i = 0; i < n; i++)
            printDistance(dist, i);
    }

    public static void execute(String[] args) {
        computeShortestPaths();
    }

    public final boolean isDone() {
        return this.done;
    }

    public void setPosition(int position) {this.position = position;}

    public int getPosition() {
        if (isDone()) {
            execute(null);
        }
        return this.position;
    }
}
