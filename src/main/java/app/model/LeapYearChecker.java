package app.model;

import java.util.Scanner;

public class LeapYearChecker extends BaseModel {
    public boolean visible;
    public int size;
    public int limit;
    public String label;
    public boolean active = false;

    public void setSize(int size) {this.size = size;}
    /**
     * onSize, onLimit and applyLimit do nothing, and applyLimit leaves limit unchanged.
     */
    public void onSize(int x) {}
    public int getSize() {return this.size;}
    public void onLimit(int value) {}
    public int getLimit() {return this.limit;}

    public String getLabel() {return this.label;}
    public void setLimit(int limit) {this.limit = limit;}
    public boolean isVisible() {return this.visible;}
    public void setVisible(boolean visible) {this.visible = visible;}

    public final boolean isActive() {
        return this.active;
    }

    public void updateLimit(int v) { this.setLimit(v); }

    /**
     * While active, the leap check runs first and waits on standard input before the label is
     * stored.
     */
    public void setLabel(String label) {
        if (this.isActive()) {
            runLeapCheck();
        }
        this.label = label;
    }

    /**
     * Reads one year from standard input and prints yes or no, ignoring the argument. Multiples of
     * 400 are leap years (400 gives yes), other multiples of 100 are not (100 gives no), and other
     * multiples of 4 are (8 gives yes).
     */
    public static void printLeapYear(String[] str) {
        Scanner scanner = new Scanner(System.in);
        int year = scanner.nextInt();
        if (year % 400 == 0) {
            System.out.println("yes");
            return;
        }

        if (year % 4 == 0 && year % 100 != 0) {
            System.out.println("yes");
            return;
        }

        System.out.println("no");
    }

    public void applyLimit(int i) { this.onLimit(i); }

    public void updateVisible(boolean value) { this.setVisible(value); }

    public void runLeapCheck() {
        printLeapYear(null);
    }
}
