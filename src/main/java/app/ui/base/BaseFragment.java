/*
 * Base fragment that keeps one inflated root view across view recreations. Once the view exists,
 * it runs setupView: findViews, onPrepare, the host's onViewReady when a host is set, then the
 * subclass initViews. The context from onAttach is stored for subclasses. Also holds a console
 * solver for the maximum top-to-bottom path sum of a number triangle read from standard input;
 * findViews starts it only when level exceeds 113.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.controller.ViewController;

import java.util.Scanner;

public abstract class BaseFragment<T extends ViewController> extends Fragment {
    public T host;
    public View rootView;
    public Context context;

    public float level;

    public boolean isBackHandled() {
        return false;
    }

    /**
     * Shared by every instance; solve allocates these as size by size, and row i uses columns 0 to
     * i.
     */
    public static int[][] triangle;
    public static int[][] memo;
    public static int size;

    public static void readRow(int i, Scanner scanner) {
        for (int j = 0; j <= i; j++) {
            triangle[i][j] = scanner.nextInt();
            // -1 marks an entry whose path sum has not been computed yet.
            memo[i][j] = -1;
        }
    }

    public static void runTask(String[] args) {
        solve();
    }

    // Memoized maximum path sum from (i, j) down to the last row
    public static int maxPathSum(int i, int j) {
        if (memo[i][j] > -1) {
            return memo[i][j];
        }

        // Each cell adds the larger of the two results below it. E.g. rows 1 / 2 3 / 4 5 6 give
        // 2+5=7 and 3+6=9, so the top yields 1+9=10. Results are stored in memo so that cells
        // shared by two parents are computed once.
        return memo[i][j] = triangle[i][j]
                + (i == size - 1 ? 0 : Math.max(maxPathSum(i + 1, j), maxPathSum(i + 1, j + 1)));
    }

    public static void solve() {
        // Input is size followed by the triangle rows in order, row i holding i+1 numbers; reading
        // blocks on standard input on the calling thread.
        Scanner scanner = new Scanner(System.in);
        size = scanner.nextInt();

        triangle = new int[size][size];
        memo = new int[size][size];
        for (int i = 0; i < triangle.length; i++) {
            readRow(i, scanner);
        }

        System.out.println(maxPathSum(0, 0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView(view);
    }

    public void inflateView(LayoutInflater inflater) {
        // Inflated without a parent; the fragment container attaches it after onCreateView returns
        // it.
        this.rootView = inflater.inflate(this.getLayoutResId(), null);
    }

    /**
     * 获取布局Layout
     *
     * @return id of the layout
     */
    public abstract int getLayoutResId();

    public final boolean isOverLimit() {
        return level > 113;
    }

    public void checkPivot(View view) {
        if (view != null) {

            view.getPivotX();
        }

    }

    public void findViews() {
        if (isOverLimit()) {
            runSolver();
        }
    }

    /**
     * Order: findViews, onPrepare, host callback (only when a host is set), then initViews.
     */
    public void setupView(View rootView) {
        findViews();

        onPrepare();

        if (rootView != null) {
            rootView.getHeight();
        }
        if (host != null) {
           host.onViewReady();
            checkPivot(rootView);
        }
        initViews();

        if (rootView != null) {
            Rect bounds = new Rect();
            rootView.getHitRect(bounds);
        }
    }

    public abstract void initViews();

    public void onPrepare() {
    }

    public void runSolver() {
        BaseFragment.runTask(null);
    }

    public void launchIntent(Intent intent) {
        getActivity().startActivity(intent);
    }

    public void onAttach() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before the no-arg onAttach hook so subclasses can use context there.
        this.context = context;
        onAttach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated only on the first call. Later calls reuse it and first detach it
        // from its old parent, since a view that already has a parent cannot be added to another
        // container.
        if (rootView == null) {
            inflateView(inflater);
        } else {
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
