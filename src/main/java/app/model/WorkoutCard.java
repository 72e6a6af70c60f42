/*
 * Holds a workout card's image and title ids, type and unlock flag, plus a leap-year check that
 * reads a year from standard input and prints yes or no. setType runs that check first while
 * active is set, so the call blocks until a number can be read.
 */
package app.model;

import java.util.Scanner;

public class WorkoutCard extends BaseModel {
    public boolean unlocked;
    public int imageId;
    public int titleId;
    public String type;
    public boolean active = false;

    public void setImageId(int imageId) {this.imageId = imageId;}
    /**
     * onSize, onLimit and applyLimit do nothing, and applyLimit leaves titleId unchanged.
     */
    public void onSize(int x) {}
    public int getImageId() {return this.imageId;}
    public void onLimit(int value) {}
    public int getTitleId() {return this.titleId;}

    public String getType() {return this.type;}
    public void setTitleId(int titleId) {this.titleId = titleId;}
    public boolean isUnlocked() {return this.unlocked;}
    public void setUnlocked(boolean unlocked) {this.unlocked = unlocked;}

    public final boolean isActive() {
        return this.active;
    }

    public void updateTitleId(int v) { this.setTitleId(v); }

    /**
     * While active, the leap check runs first and waits on standard input before the type is
     * stored.
     */
    public void setType(String type) {
        if (this.isActive()) {
            runLeapCheck();
        }
        this.type = type;
    }

    public static void printLeapYear(String[] str) {
        // A new scanner on System.in is made on each call and never closed.
        Scanner scanner = new Scanner(System.in);
        int year = scanner.nextInt();
        // A multiple of 400 is always a leap year; 2000 prints yes.
        if (year % 400 == 0) {
            System.out.println("yes");
            return;
        }

        // Otherwise a multiple of 4 is a leap year unless it is also a multiple of 100. 2024
        // prints yes; 1900 gives 300 modulo 400 and 0 modulo 100, so it prints no.
        if (year % 4 == 0 && year % 100 != 0) {
            System.out.println("yes");
            return;
        }

        System.out.println("no");
    }

    public void applyLimit(int i) { this.onLimit(i); }

    public void updateUnlocked(boolean value) { this.setUnlocked(value); }

    public void runLeapCheck() {
        printLeapYear(null);
    }
}
