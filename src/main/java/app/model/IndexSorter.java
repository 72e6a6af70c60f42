package app.model;

public class IndexSorter extends BaseModel {
    public int root;
    public boolean ascending;
    public boolean sorted;
    public int count;
    public int order;
    public static int[] values;
    /**
     * Static, so every nested partition call overwrites these bounds.
     */
    public static int leftBound = 0, rightBound = 0, lastIndex = 0;
    public static int sentinel = 0x3f;
    public boolean busy = false;

    public static void setValueAt(int idx, int val) {
        values[idx] = val;
    }

    /**
     * lastIndex becomes idx minus one, so 7 gives 6. The caller copies it back into rightBound.
     */
    public static void shrinkBound(int idx) {
        lastIndex = idx;
        lastIndex = lastIndex - 1;
    }

    /**
     * The pivot is values[start]. The bounds move inward from left and right, swapping pairs that
     * are on the wrong side, until they meet. Scanning from the right first leaves a value no
     * greater than the pivot at the meeting cell, so it can be swapped into start.
     */
    public static void partition(int start, int left, int right, int end) {
        leftBound = left;
        rightBound = right;
        int pivot = values[start];

        while (leftBound != rightBound) {

            // values[rightBound] is read before the bound check, so rightBound must stay a valid
            // index.
            while (values[rightBound] >= pivot && leftBound < rightBound) {
                shrinkBound(rightBound);
                rightBound = lastIndex;
            }

            while (values[leftBound] <= pivot && leftBound < rightBound) {
                leftBound++;
            }

            if (leftBound < rightBound) {
                int temp = values[leftBound];
                values[leftBound] = values[rightBound];
                setValueAt(rightBound, temp);
            }
        }

        values[start] = values[rightBound];
        values[rightBound] = pivot;

        int newEnd = rightBound;
        newEnd = newEnd - 1;
        quickSort(start, newEnd);
        // The pivot sits at newEnd + 1; rightBound itself has been moved by the call above
        quickSort(newEnd + 2, end);
    }


    /**
     * An empty range (start > end) returns at once.
     */
    public static void quickSort(int start, int end) {
        if (start > end) {
            return;
        } else {
            partition(start, start, end, end);
        }
    }

    public void setRoot(int root) {this.root = root;}
    public void setSeedHook(long seed) {}
    public void setAscending(boolean ascending) {this.ascending = ascending;}
    public int getCount() {return this.count;}

    /**
     * Sorts the shared values array only while busy. order is returned unchanged.
     */
    public int getOrder() {
        if(isBusy()) {
            quickSort(sentinel, sentinel);
        }

        return this.order;
    }

    public int getRoot() {return this.root;}
    public void setCount(int count) {this.count = count;}
    public boolean isSorted() {return this.sorted;}
    public boolean isAscending() {return this.ascending;}

    public final boolean isBusy() {
        return this.busy;
    }

    public void setSorted(boolean sorted) {this.sorted = sorted;}

    public void resetCount(int i) { this.setCount(i); }

    public void updateAscending(boolean value) { this.setAscending(value); }

    public void setOrder(int order) {this.order = order;}

    public void updateRoot(int i) { this.setRoot(i); }
}
