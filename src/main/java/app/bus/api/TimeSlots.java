/*
 * Builds four static lists of HH:MM clock labels once, when the class loads, covering the
 * midnight, morning, afternoon and evening ranges. It also keeps a lazily created singleton that
 * holds departure, return and arrival time lists plus a start and end index. The singleton's lists
 * stay null until the first getInstance call.
 */
package app.bus.api;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TimeSlots {

    private static ArrayList<String > midnightTimes = new ArrayList<>();
    private static ArrayList<String > morningTimes= new ArrayList<>();
    private static ArrayList<String > afternoonTimes = new ArrayList<>();
    private static ArrayList<String > eveningTimes = new ArrayList<>();
    private int startIndex = 0;
    private int endIndex =0;
    public static TimeSlots instance = null;
    public static ArrayList<String> departureTimes;
    public static ArrayList<String> returnTimes;
    public static ArrayList<String> arrivalTimes;

    static {

        // The format uses exactly two fraction digits, so a whole hour keeps its minutes and
        // prints as 5.00 rather than 5.
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Each integer encodes the hour times 100 plus two trailing digits. Dividing by 100 and
        // swapping the dot for a colon turns 1230 into 12.30 and then 12:30.
        for(int time= 0; time<=459;time++){

            double result= (double)(time)/100;
            String formattedVal = df.format(result);
            formattedVal = formattedVal.replace('.',':');

            // Values below 10 get a leading zero, so 905 gives 9:05 and then 09:05. The same check
            // in the afternoon and evening loops never fires, because their values start at 12.
            if(result<10){
                formattedVal = "0".concat(formattedVal);
            }

            midnightTimes.add(formattedVal);

        }

        for(int time= 500; time<=1159;time++){

            double result= (double)(time)/100;
            String formattedVal = df.format(result);
            formattedVal = formattedVal.replace('.',':');

            if(result<10){
                formattedVal = "0".concat(formattedVal);
            }
            morningTimes.add(formattedVal);

        }

        for(int time= 1200; time<=1759;time++){

            double result= (double)(time)/100;
            String formattedVal = df.format(result);
            formattedVal = formattedVal.replace('.',':');

            if(result<10){
                formattedVal = "0".concat(formattedVal);
            }
            afternoonTimes.add(formattedVal);

        }

        for(int time= 1800; time<=2359;time++){

            double result= (double)(time)/100;
            String formattedVal = df.format(result);
            formattedVal = formattedVal.replace('.',':');

            if(result<10){
                formattedVal = "0".concat(formattedVal);
            }
            eveningTimes.add(formattedVal);

        }

    }

    public static TimeSlots getInstance(){
        if(instance==null){
            instance = new TimeSlots();
            departureTimes = new ArrayList<>();
            returnTimes = new ArrayList<>();
            arrivalTimes = new ArrayList<>();
        }

        return instance;
    }

    public ArrayList<String> getArrivalTimes() {
        return arrivalTimes;
    }

    public ArrayList<String> getReturnTimes() {
        return returnTimes;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public ArrayList<String> getDepartureTimes() {
        return departureTimes;
    }

    /**
     * The indices are plain stored ints that start at 0 and are not checked against any list size.
     */
    public void setEndIndex(int end){
        endIndex = end ;
    }

    public void setStartIndex(int start){
        startIndex = start;
    }
}
