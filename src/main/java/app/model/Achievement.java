/*
 * Holds achievement display state (type, index, count, completion and animation flags) and carries
 * a static in-place quicksort over the shared values array. quickSort checks the range and hands
 * it to partition, which scans from both ends around the first element, puts the pivot in its
 * final place and recurses on each side. The scan positions are static, so all calls and recursion
 * levels share them. getType starts this sort only while busy is set.
 */
package app.model;

public class Achievement extends BaseModel {
    public int typeIndex;
    public boolean playAnimation;
    public boolean complete;
    public int count;
    public int type;
    public static int[] values;
    /**
     * Every call and recursion level overwrites these, so any value needed after a recursive call
     * must be copied to a local first.
     */
    public static int leftBound = 0, rightBound = 0, lastIndex = 0;
    public static int sentinel = 0x3f;
    /**
     * Starts false; while it is true, getType runs the sort before returning type.
     */
    public boolean busy = false;

    public static void setValueAt(int idx, int val) {
        values[idx] = val;
    }

    /**
     * Moves the right scan one step left, and the caller reads the new position back from
     * lastIndex.
     */
    public static void shrinkBound(int idx) {
        lastIndex = idx;
        lastIndex = lastIndex - 1;
    }

    public static void partition(int start, int left, int right, int end) {
        leftBound = left;
        rightBound = right;
        // The first element of the range is the pivot. Example: for 3 1 4 2 the right scan stops
        // at 2 and the left at 4, they swap to 3 1 2 4, the scans meet at index 2 and the pivot
        // swaps there, giving 2 1 3 4.
        int pivot = values[start];

        while (leftBound != rightBound) {

            // The right scan runs first, so where the scans meet the element is not larger than
            // the pivot and can be moved into start.
            while (values[rightBound] >= pivot && leftBound < rightBound) {
                shrinkBound(rightBound);
                rightBound = lastIndex;
            }

            while (values[leftBound] <= pivot && leftBound < rightBound) {
                leftBound++;
            }

            // Both scans stopped on misplaced elements, a larger one on the left and a smaller one
            // on the right, so they trade places.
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


    public static void quickSort(int start, int end) {
        // An empty range stops the recursion; a one-element range still goes through partition,
        // which swaps nothing.
        if (start > end) {
            return;
        } else {
            partition(start, start, end, end);
        }
    }

    public void setTypeIndex(int typeIndex) {this.typeIndex = typeIndex;}
    public void setSeedHook(long seed) {}
    public void setPlayAnimation(boolean playAnimation) {this.playAnimation = playAnimation;}
    public int getCount() {return this.count;}

    /**
     * Sorts the shared values array only while busy. type is returned unchanged.
     */
    public int getType() {
        if(isBusy()) {
            // With start equal to end, partition finds both bounds already equal, writes the pivot
            // back in place, and both recursive calls return at once.
            quickSort(sentinel, sentinel);
        }

        return this.type;
    }

    public int getTypeIndex() {return this.typeIndex;}
    public void setCount(int count) {this.count = count;}
    public boolean isComplete() {return this.complete;}
    public boolean isPlayAnimation() {return this.playAnimation;}

    public final boolean isBusy() {
        return this.busy;
    }

    public void setComplete(boolean complete) {this.complete = complete;}

    public void resetCount(int i) { this.setCount(i); }

    public void updatePlayAnimation(boolean value) { this.setPlayAnimation(value); }

    public void setType(int type) {this.type = type;}

    public void updateTypeIndex(int i) { this.setTypeIndex(i); }
}
