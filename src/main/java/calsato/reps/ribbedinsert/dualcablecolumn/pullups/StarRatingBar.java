/*
 * Shows a row of star ImageViews that render a float rating as filled, half and empty stars, and
 * lets a tap change that rating. The constructor reads sizes, count, drawables and flags from the
 * RateStarBar attributes and adds one star per count. It then calls setStar, which notifies the
 * listener, stores the rating and repaints through updateStars; tap handlers send new values back
 * into setStar. A static Dijkstra routine, whose helpers pass results through static fields, reads
 * a distance matrix from standard input and prints the largest shortest distance from vertex 0;
 * getStarNum runs it when locked is true.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.workout.play.goal.fitness.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.Scanner;

public class StarRatingBar extends LinearLayout{

    public float starSize;
    public float starSpacing;
    public int starCount;
    public float rating;
    public boolean clickable;
    public boolean locked = false;
    public boolean halfStarEnabled;
    public Drawable emptyDrawable;
    public Drawable fillDrawable;
    public Drawable halfDrawable;
    public OnRatingChangeListener listener;

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // indices into the RateStarBar styleable
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RateStarBar);
        // Defaults when an attribute is absent: size 20 and spacing 10 pixels, rating 1, half
        // stars on, 5 stars, clickable on; an absent drawable comes back null.
        starSize = a.getDimension(6, 20);
        starSpacing = a.getDimension(7, 10);
        float def = 1;
        if(context!=null)
            context.getWallpaperDesiredMinimumHeight();
        rating = a.getFloat(8, def);
        halfStarEnabled = a.getBoolean(1, true);
        if (Build.VERSION.SDK_INT >= 21 && context != null)
            codeCacheDir = context.getCodeCacheDir();
        starCount = a.getInteger(2, 5);
        emptyDrawable = a.getDrawable(3);
        fillDrawable = a.getDrawable(4);
        if(context!=null)
         context.getPackageCodePath();
        halfDrawable = a.getDrawable(5);
        clickable = a.getBoolean(0, true);

        a.recycle();
        for (int i = 0; i < starCount; i ++) {
            final ImageView imageView = getStarImageView();
            imageView.setImageDrawable(emptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!clickable) {
                        return;
                    }
                    // The fraction comes from the float's decimal string, which avoids binary
                    // rounding. A whole rating moves ratingInt back to the last filled star:
                    // rating 3.0 gives 2, and rating 0 gives -1, so any tap then sets index+1.
                    int ratingInt = (int) rating;
                    BigDecimal exactRating = new BigDecimal(Float.toString(rating));
                    BigDecimal wholeStars = new BigDecimal(Integer.toString(ratingInt));

                    if(exactRating.subtract(wholeStars).floatValue()==0
                            ){
                        ratingInt--;
                    }
                    // With 5 stars at rating 3.0, tapping index 4 sets 5, tapping index 0 sets 1,
                    // and tapping index 2 reaches the branch below.
                    if (indexOfChild(v) > ratingInt) {
                        setStar(indexOfChild(v) + 1);
                    } else if (indexOfChild(v) == ratingInt){
                        if(!halfStarEnabled)
                            return;
                        // getCurrent() gives the drawable actually shown, and matching its
                        // ConstantState against halfDrawable's detects a half star. Tapping the
                        // last lit star therefore toggles: 3.0 becomes 2.5, and at 2.5 tapping
                        // index 2 again restores 3.0.
                        Drawable.ConstantState state = imageView.getDrawable().getCurrent().getConstantState();

                        if ((state).equals(halfDrawable.getConstantState())) {
                            setStar(indexOfChild(v) + 1);
                        } else {
                            setStar(indexOfChild(v) + 0.5f);
                        }
                    } else {
                        setStar(indexOfChild(v) + 1);
                    }
                }
            });
            addView(imageView);
        }
        setStar(rating);
    }

    /**
     * Each star is a starSize square rounded to whole pixels, with a right margin of starSpacing,
     * so the spacing also follows the last star.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        setStarLayout(new LayoutParams(Math.round(starSize), Math.round(starSize)), imageView);
        configureStarImage(imageView);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Marks a missing edge and an unreached vertex; relaxation skips edges equal to it, so it is
     * never added to.
     */
    public static int infinity = Integer.MAX_VALUE;
    /**
     * Trace for 3 vertices with edges 0-1 of 5 and 1-2 of 7: distance starts as the start row 0,
     * 5, infinity. Round one picks 1 and sets vertex 2 to 12, round two picks 2, round three finds
     * none, and 12 is printed.
     */
    public static void dijkstra(int startVertex,
                                int[][] graph, int[] distance, boolean[] isVisited) {
        int numberOfVertices = distance.length;
        //initialize the distance array
        for (int vertexIndex = 0; vertexIndex < numberOfVertices; vertexIndex++) {
            distance[vertexIndex] = infinity;
        }

        for (int vertexIndex = 0; vertexIndex < numberOfVertices; vertexIndex++) {
            distance[vertexIndex] = graph[startVertex][vertexIndex];
        }
        distance[startVertex] = 0;

        markVisited(isVisited, startVertex);

        for (int i = 0; i < numberOfVertices; i++) {
            //choose the nearest unvisited vertex
            //and mark it visited
            int shortestDistance = infinity;
            // Results come back in the static minDistance and currentIndex and must be read
            // straight after this call. If no unvisited vertex is nearer than infinity,
            // currentIndex stays the previous vertex, and relaxing from it again changes nothing.
            selectMinVertex(numberOfVertices, isVisited, distance,
                    shortestDistance, startVertex);
            int loadShortestDistance = minDistance;
            startVertex = currentIndex;

            relaxEdges(numberOfVertices,
                    isVisited, graph, startVertex, distance, loadShortestDistance);

        }
        // An unreached vertex keeps infinity, so a disconnected graph prints Integer.MAX_VALUE.
        int maxDistance = 0;
        for (int i = 0; i < numberOfVertices; i++) {
            maxDistance = Math.max(maxDistance, distance[i]);
        }
        System.out.println(maxDistance);
    }

    public static void relaxEdges(int numberOfVertices, boolean[] isVisited, int[][] graph, int nearestVertex, int[] distance, int shortestDistance) {
        for (int vertex = 0; vertex < numberOfVertices; vertex++) {
            //updating the distance of neighbouring vertex
            if (!isVisited[vertex] &&
                    graph[nearestVertex][vertex] <
                            infinity) {
                int newKey = 0;
                newKey = distance[nearestVertex]
                        + graph[nearestVertex][vertex];
                distance[vertex] = Math.min(distance[vertex], newKey);

            }
        }
    }

    public static void markVisited(boolean[] isVisited, int nearestVertex) {
        isVisited[nearestVertex] = true;
    }

    public static int currentIndex;
    public static int minDistance;
    public static int tempDistance;
    public static int tempIndex;

    /**
     * Picks the unvisited vertex with the smallest distance below shortestDistance, falls back to
     * nearestVertex when there is none, and marks the chosen vertex visited.
     */
    public static void selectMinVertex(int numberOfVertices, boolean[] isVisited, int[] distance, int shortestDistance, int nearestVertex) {
        currentIndex = nearestVertex;
        minDistance = shortestDistance;
        for (int vertexIndex = 0; vertexIndex < numberOfVertices; vertexIndex++) {
            if (!isVisited[vertexIndex] && distance[vertexIndex] < minDistance) {// found a closer unvisited vertex
                loadDistance(minDistance, distance, vertexIndex, currentIndex);
                minDistance = tempDistance;
                currentIndex = tempIndex;
            }
        }
        isVisited[currentIndex] = true;
    }

    public static void loadDistance(int minDistance, int[] distance, int vertexIndex, int nearestVertex) {
        tempIndex = nearestVertex;
        tempDistance = minDistance;
        tempDistance = distance[vertexIndex];
        tempIndex = vertexIndex;
    }

    public static void readInputAndSolve(){
        Scanner scanner = new Scanner(System.in);
        int monumentCount = scanner.nextInt();
        int[][] adjacent = new int[monumentCount][monumentCount];
        scanner.nextLine();
        for (int i = 1; i < monumentCount; i++)
        {
            String[] inputLine = scanner.nextLine().split(" ");
            for(int index=0;index<i;index++){
                if (Character.isDigit(inputLine[index].toCharArray()[0])){
                    parseEdge(adjacent, index, i, inputLine);
                }
                else{
                    adjacent[index][i]=adjacent[i][index]=infinity;
                }
            }
        }
        dijkstra(0, adjacent, new int[monumentCount], new boolean[monumentCount]);
    }

    public static void parseEdge(int[][] adjacent, int index, int i, String[] inputLine) {
        int distance = Integer.parseInt(inputLine[index]);
        adjacent[index][i] = adjacent[i][index] = distance;
    }

    public static void solve(String[] args) {
        readInputAndSolve();
    }

    public void configureStarImage(ImageView starImageView) {
        starImageView.setAdjustViewBounds(true);
        starImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        starImageView.setImageDrawable(emptyDrawable);
        starImageView.setMinimumWidth(10);
    }

    public void setStarLayout(LayoutParams params, ImageView starImageView) {
        params.setMargins(0, 0, Math.round(starSpacing), 0);
        starImageView.setLayoutParams(params);
    }

    /**
     * When locked, the solver blocks on standard input and prints its result before the rating is
     * returned.
     */
    public float getStarNum() {
        if(isLocked()) {
            solve(null);
        }
        return rating;
    }


    /**
     * Fills the stars below ratingInt, empties the rest, then puts the half image on star
     * ratingInt if any fraction remains: 3.5 fills stars 0-2 and halves star 3, and 3.2 draws the
     * same picture.
     */
    public void updateStars(float rating) {
        int ratingInt = (int) rating;
        BigDecimal exactRating = new BigDecimal(Float.toString(rating));
        BigDecimal wholeStars = new BigDecimal(Integer.toString(ratingInt));
        float fraction = exactRating.subtract(wholeStars).floatValue();
        if(codeCacheDir!=null)
            codeCacheDir.canWrite();
        for (int j = 0; j < ratingInt; j++) {
            ImageView imageView = (ImageView) getChildAt(j);
            imageView.setImageDrawable(fillDrawable);
        }
        for (int j = ratingInt; j < starCount; j++) {
            ImageView imageView = (ImageView) getChildAt(j);
            imageView.setImageDrawable(emptyDrawable);
        }
        if (fraction > 0) {
            applyHalfStar(ratingInt);
            if(codeCacheDir!=null)
                codeCacheDir.isAbsolute();
        }
    }

    public void applyHalfStar(int imageIndex) {
        ImageView imageView = (ImageView) getChildAt(imageIndex);
        imageView.setImageDrawable(halfDrawable);
    }

    public final boolean isLocked() {
        return locked;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public File codeCacheDir;

    /**
     * The listener hears the new value before it is stored, so inside the callback the rating
     * field still holds the old one.
     */
    public void setStar(float rating) {
        if (listener != null) {
            listener.onRatingChanged(rating);
            if( codeCacheDir!=null)
                codeCacheDir.canWrite();
        }
        this.rating = rating;
        updateStars(rating);
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
    }

    public void setStarFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public void setStarHalfDrawable(Drawable drawable) {
        this.halfDrawable = drawable;
    }

    /**
     * starSize is read only when the constructor builds the stars, so a later change leaves
     * existing stars at their size.
     */
    public void setStarImageSize(float dimension) {
        this.starSize = dimension;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }
}
