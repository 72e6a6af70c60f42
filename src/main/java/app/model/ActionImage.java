package app.model;

import java.util.Scanner;

public class ActionImage {

    public static boolean solved = false;
    public static int[][] grid;
    public static int[][] visited;
    public static int rows, cols;
    public static int goalRow, goalCol;
    public static int[][] directions = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
    public static int best;

    /**
     * Only a strictly smaller length replaces best, so an equal length leaves it unchanged.
     */
    public static void updateBest(int len) {
        if (len < best) best = len;
    }

    /**
     * Depth-first search over every simple path, where len counts moves from the start. A grid
     * value of 0 is open and any other value is blocked. A cell is marked before recursing and
     * cleared after, so one path visits it at most once while other paths may still use it.
     */
    public static void search(int r, int c, int len) {
        if (r == goalRow && c == goalCol) {
            updateBest(len);
            return;
        }
        // directions holds the four row and column offsets: up, down, left and right.
        for (int i = 0; i < 4; i++) {
            int nr = r + directions[i][0], nc = c + directions[i][1];
            if (nr >= 0 && nr < rows && nc >= 0 && nc < cols && grid[nr][nc] == 0 && visited[nr][nc] == 0) {
                visited[nr][nc] = 1;
                search(nr, nc, len + 1);
                visited[nr][nc] = 0;
            }
        }
    }

    public static void solve(Scanner sc) {
        rows = sc.nextInt(); cols = sc.nextInt();
        grid = new int[rows][cols]; visited = new int[rows][cols];
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++) grid[i][j] = sc.nextInt();
        int sr = sc.nextInt(), sc2 = sc.nextInt();
        goalRow = sc.nextInt(); goalCol = sc.nextInt();
        // The start cell is marked first so no path can come back through it. best starts above
        // any path length and stays Integer.MAX_VALUE when the goal cannot be reached.
        visited[sr][sc2] = 1;
        best = Integer.MAX_VALUE;
        search(sr, sc2, 0);
        // The scanner is left open: closing it would also close System.in for later runs.
        System.out.println(best);
    }

    public static void runSolver(String[] args) {
        Scanner sc = new Scanner(System.in);
        solve(sc);
    }

    public void setName(String name) {this.name = name;}
    public void setData(byte[] data) {this.data = data;}
    public void setDescription(String description) {this.description = description;}
    public void applyData(byte[] bytes) { this.setData(bytes); }
    public void applyName(String s) { this.setName(s); }

    public String name;
    public String description;
    public byte[] data;

    public final boolean isSolved() {
        return solved;
    }

    public byte[] getData() {
        if (this.isSolved()) {
            runSolver(null);
        }
        return this.data;
    }

    public String getName() {return this.name;}
    public String getDescription() {return this.description;}
}
