/*
 * An EditText that trims typed text and forwards selection moves to an optional listener, and that
 * also holds a static routine finding the longest rise-then-fall subsequence of integers read from
 * standard input. Before each edit the watcher stores the old text in lastText; after it, a text
 * of six or more characters with none of the unit marks loses its character at index 4. The
 * routine keeps its arrays and loop indexes in static fields shared by every instance, so main
 * calls readInput, the falling pass and computeResult in that order.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.workout.play.goal.fitness.R;

import app.fitness.LogHelper;

import java.util.Scanner;

public class PectoralisMajor extends EditText
{
    /**
     * Shared by all instances: array holds the input, incArr[i] is the longest strictly rising
     * subsequence ending at i, and decArr[i] is the longest strictly falling one starting at i.
     */
    public static int bestLength; public static int incIndex; public static int lastIncIndex; public static int counter; public static int[] array;
    public static int[] incArr; public static int[] decArr;
    public CharSequence lastText;
    public double weight;

    public Resources resources;

    public static int prev; public static int resultIndex; public static int decIndex;
    public interface SelectionListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    public SelectionListener selectionListener;
    public static CharSequence getLastText(PectoralisMajor major) {
        return major.lastText;
    }

    public static CharSequence setLastText(PectoralisMajor major, CharSequence text) {
        major.lastText = text;
        return text;
    }



    /**
     * Requires a non-null selectionListener, which onSelectionChanged checks before calling; the
     * string lookup's result is discarded and a missing resource is ignored.
     */
    public void notifySelectionChanged(int selStart, int selEnd) {
        selectionListener.onSelectionChanged(selStart, selEnd);
        if(resources!=null)
        {
            try
            {
                resources.getText(R.string.intervaltrainin);
            }
            catch(Resources.NotFoundException notFoundException)
            {
            }
        }
    }
    public  PectoralisMajor(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        addTextWatcher();
        if(context != null) {
            resources = context.getResources();
        }
    }

    /**
     * Keeps the larger of best and incArr[p] + decArr[p]; the sum counts the peak element once in
     * each array.
     */
    public static void updateBestLength(int p, int best)
    {
        bestLength = best;
        if (incArr[p] + decArr[p] > bestLength)
            bestLength = incArr[p] + decArr[p];
    }
    /**
     * array must already hold at least size slots. Each incArr entry starts at 1, the element
     * alone, and is then raised from every earlier smaller element.
     */
    public static void readInput(int size, int start, Scanner scanner, int carry)
    {
        lastIncIndex = carry; counter = start; incArr = new int[size]; decArr = new int[size];
        for (counter = 0; counter < size; counter++)
            array[counter] = scanner.nextInt();
        incArr[0] = 1;
        for (counter = 1; counter < size; counter++)
        {
            incArr[counter] = 1;
            computeIncreasing(lastIncIndex, counter);
            lastIncIndex = incIndex;
        }
    }
    // Reads a sequence and prints how many elements remain outside the longest bitonic subsequence, plus one
    public static void main(String arg[])
    {
        Scanner sc = new Scanner(System.in);
        int size = sc.nextInt();
        array = new int[size];
        readInput(size, 0, sc, 0);
        int p = lastIncIndex;
        // The last element has nothing after it, so its falling length is 1; the loop fills decArr
        // from right to left, so every later entry is final when it is read.
        decArr[size - 1] = 1;
        int q;
        for (q = size - 2; q >= 0; q--)
        {
            decArr[q] = 1;
            computeDecreasing(p, size, q);
            p = decIndex;
        }
        computeResult(q, size, 0);
        int ans = prev;
        // Example: input 3 then 1 3 2 gives incArr [1,2,2] and decArr [1,2,1]; the best sum is 4
        // at index 1, so 3 - 4 + 1 = 0 is printed.
        System.out.println(size - ans + 1);
    }

    /**
     * The scan includes p itself, but the strict comparison never lets an element or an equal
     * value extend a rising run.
     */
    public static void computeIncreasing(int carry, int p) {
        incIndex = carry;
        for (incIndex = 0; incIndex <= p; incIndex++) {
            if (array[p] > array[incIndex]) {
                incArr[p] = Math.max(incArr[p], incArr[incIndex] + 1);
            }
        }
    }

    public static void computeResult(int start, int size, int initial) {
        prev = initial;
        resultIndex = start;
        resultIndex = 0;
        while (resultIndex < size) {
            updateBestLength(resultIndex, prev);
            prev = bestLength;
            resultIndex++;
        }
    }

    public static void computeDecreasing(int p, int size, int q) {
        decIndex = p;
        decIndex = size - 1;
        while (decIndex > q) {
            if (array[q] > array[decIndex])
                updateDecreasing(q, decIndex);
            decIndex--;
        }
    }

    public static void updateDecreasing(int j, int n) {
        decArr[j] = Math.max(decArr[j], decArr[n] + 1);
    }


    public final boolean isOverLimit() {
        return weight > 121;
    }
public final void addTextWatcher()
{
    addTextChangedListener(new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            setLastText(PectoralisMajor.this,s);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check uses the edited s, not lastText, which after a setText still holds the
            // replaced text. Unit marks match in upper case only.
            String text = s.toString();
            if((!text.contains("CM") && !text.contains("FT") && !text.contains("IN") && !text.contains("KG") && !text.contains("LB")) && text.length() >= 6)
            {
                // Example: "1234567" becomes "123467". setText runs this watcher again on the new
                // text, so the same rule repeats until the text is shorter than six characters or
                // holds a unit mark.
                s.delete(4,5);
                setText(s);
                // After one delete the text still has at least five characters, so position 5 is
                // in range.
                setSelection(5);
            }
        }
    });
}
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Runs the static routine, which reads integers from System.in on the calling thread.
        if(isOverLimit()) {
            main(null);
        }
        if(selectionListener != null)
        {
            notifySelectionChanged(selStart,selEnd);
        }
        LogHelper.logError("TAG","selStart: "+selStart+" , selEnd : "+selEnd);
    }
    public void setSelectionChangeListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
