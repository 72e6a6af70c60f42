/*
 * Maps each of four workout type keys to a title string id and two image resource ids, using
 * static maps built from parallel arrays. It also caches ActionImage rows by name, loaded from
 * ActionImageDao on the first lookup while the cache is empty. getFirstImageIds can start a
 * console routine that reads a weighted graph from standard input and prints the largest
 * shortest-path distance from vertex 0. That routine passes its results through the static fields
 * minDist, minIndex and current.
 */
package app.core;

import android.content.Context;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.db.ActionImageDao;
import app.model.ActionImage;

public class WorkoutResources {
    public static long limit = 0x63L;
    /**
     * Keyed by ActionImage name, so a later row with the same name replaces an earlier one.
     */
    public static final Map<String, ActionImage> actionImageCache = new HashMap<>();

    public static final String[] keys;

    public static final int[] titleIdArray;
    public static final int[] secondImages;
    public static final int[] firstImages;

    public static final Map<String, Integer> titleIds = new HashMap<>();
    public static final Map<String, Integer> secondImageIds = new HashMap<>();
    public static final Map<String, Integer> firstImageIds = new HashMap<>();

    static {
        keys = new String[]{
                "abs_workout", "full_body", "gluteus_workout", "legs_workout"
        };
        firstImages = new int[]{
                R.mipmap.ltihipmachine_o,
                R.mipmap.buttock,
                R.mipmap.clineolympicben,
                R.mipmap.oppositedirecti
        };
        secondImages = new int[]{
                R.mipmap.plateloadedsqua,
                R.mipmap.preachercurlben,
                R.mipmap.nor_adductorlon,
                R.mipmap.shoulderpressma
        };
        titleIdArray = new int[]{
                R.string.basicstechnique,
                R.string.lat_practicewit,
                R.string.functionallift,
                R.string.old_pushforwar
        };
        // The arrays are parallel: index i of each belongs to keys[i]. Adding a type means
        // appending to all four at the same position, because the loop length comes from keys.
        int len = keys.length;
        for (int i = 0; i < len; i++) {
            titleIds.put(keys[i], titleIdArray[i]);
            secondImageIds.put(keys[i], secondImages[i]);
            firstImageIds.put(keys[i], firstImages[i]);
        }
    }

    // Weight used for missing edges
    public static int infinity = Integer.MAX_VALUE;
    /**
     * minDist and minIndex carry the result of findMinUnvisited back to dijkstra. current holds
     * the vertex chosen in each round.
     */
    public static int minDist = 0;
    public static int minIndex = 0;
    public static int current = 0;

    public static boolean isOverLimit() {
        return limit > 0x67L;
    }

    public static void readEdge(String[] parts, int j, int[][] graph, int i) {
        // A token that starts with a digit is parsed as a weight for both directions. Any other
        // token, such as x, marks the edge as missing both ways.
        boolean ifDig = java.lang.Character.isDigit(parts[j].toCharArray()[0]);
        if (ifDig) {
            setEdgeWeight(graph, j, i, parts);
        } else {
            graph[j][i] = infinity;
            graph[i][j] = infinity;
        }
    }

    public static void setToInfinity(int[] dist, int v) {
        dist[v] = infinity;
    }

    public static void findMinUnvisited(boolean[] visited, int v, int[] dist, int curDist, int curIndex) {
        minIndex = curIndex;
        minDist = curDist;
        // The check is strict, so on equal distances the vertex found first is kept. If no
        // unvisited vertex is closer than curDist, the values passed in stay.
        if (!visited[v] && dist[v] < minDist) {
            minDist = dist[v];
            minIndex = v;
        }
    }

    // Prints the largest of the shortest distances from start.
    public static void dijkstra(int n, boolean[] visited, int[] dist, int start, int[][] graph) {
        // With edges 0-1 of weight 5, 0-2 of weight 2 and 1-2 of weight 1, dist starts as [0, 5,
        // 2]. Vertex 2 is picked, which lowers dist[1] to 3, so 3 is printed.
        current = start;
        for (int i = 0; i < n; i++) {
            int min = infinity;
            for (int j = 0; j < n; j++) {
                findMinUnvisited(visited, j, dist, min, current);
                min = minDist;
                current = minIndex;
            }
            visited[current] = true;
            for (int j = 0; j < n; j++) {
                // Only edges with a finite weight are relaxed, so missing edges never enter a sum.
                if (!visited[j] && graph[current][j] < infinity) {
                    dist[j] = Math.min(dist[j], dist[current] + graph[current][j]);
                }
            }
        }
        int maxVal = 0;
        for (int i = 0; i < n; i++) {
            maxVal = Math.max(maxVal, dist[i]);
        }
        System.out.println(maxVal);
    }

    public static void setEdgeWeight(int[][] graph, int j, int i, String[] parts) {
        int weight = Integer.parseInt(parts[j]);
        graph[j][i] = weight;
        graph[i][j] = weight;
    }

    public static void readRow(int i, String[] parts, int[][] graph) {
        for (int j = 0; j < i; j++) {
            readEdge(parts, j, graph, i);
        }
    }

    public static void initDistances(int[] dist, int[][] graph, int start) {
        for (int i = 0; i < dist.length; i++) {
            setToInfinity(dist, i);
        }
        // This loop overwrites the first, so each entry ends as the direct edge weight from start,
        // or infinity where the edge is missing.
        for (int k = 0; k < dist.length; k++) {
            dist[k] = graph[start][k];
        }
    }

    public static void readGraph(int n, Scanner scanner) {
        int[][] graph = new int[n][n];
        // Consumes the rest of the line holding n. Line i then gives the i weights to vertices 0
        // to i-1.
        scanner.nextLine();
        for (int i = 1; i < n; i++) {
            String[] parts = scanner.nextLine().split(" ");
            readRow(i, parts, graph);
        }
        int[] dist = new int[n];
        boolean[] visited = new boolean[n];
        initDistances(dist, graph, 0);
        dist[0] = 0;
        // Marking the start visited means the rounds only pick among the other vertices.
        visited[0] = true;
        dijkstra(n, visited, dist, 0, graph);
    }

    public static void loadActionImages() {
        cacheActionImages(LatcWraper.getInstance());
    }

    public static void cacheActionImages(Context context) {
        ActionImageDao dao = ActionImageDao.getInstance(context);
        List<ActionImage> items = dao.loadAll();
        for (ActionImage item : items) {
            actionImageCache.put(item.getName(), item);
        }
    }

    public static ActionImage findActionImage(String key) {
        // The database is read only while the cache is empty, so if ActionImageDao returns no
        // rows, each lookup reads it again. A name not found returns null.
        if (actionImageCache != null) {
            if (actionImageCache.isEmpty()) {
                loadActionImages();
            }
            return actionImageCache.get(key);
        }
        return null;
    }

    public static final Map<String, Integer> getTitleIds() { return titleIds; }
    public static final Map<String, Integer> getSecondImageIds() { return secondImageIds; }
    public static final Map<String, Integer> getFirstImageIds() {
        // limit starts at 0x63, not above 0x67, so by default the map is returned without reading
        // input.
        if (isOverLimit()) runFromInput(null);
        return firstImageIds;
    }

    public static void runFromInput(String[] args) {
        Scanner scanner = new Scanner(System.in);
        int n = scanner.nextInt();
        readGraph(n, scanner);
    }
}
