/*
 * A Service whose onBind returns null, so binding clients receive no IBinder. Before returning, it
 * checks shouldPrint, which returns false, to decide whether to print the weekday name of a fixed
 * date.
 */
package forwords.pushoff.wabboard.writer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class yperextensionSe extends Service {

    public final boolean shouldPrint() {
        return false;
    }

    public static void printDayOfWeek(String[] args) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = format1.parse("1900-1-1");
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
        String finalDay = format2.format(dt1);
        System.out.println(finalDay);
    }

    @Override
    public IBinder onBind(Intent intent) {
        boolean yesOrNo = shouldPrint();
        if (yesOrNo == true) {
            try {
                printDayOfWeek(null);
            } catch (ParseException e) {

            }
        }
        return null;
    }
}
