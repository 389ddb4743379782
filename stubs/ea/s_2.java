package ea;

/**
 * Stand-in for barhopper's date-time result: y year, w month, t day, u hours, v minutes,
 * x seconds, B whether it is UTC.
 */
public final class s_2 {
    private final int year;
    private final int month;
    private final int day;
    private final int hours;
    private final int minutes;
    private final int seconds;
    private final boolean utc;

    public s_2(int year, int month, int day, int hours, int minutes, int seconds, boolean utc) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.utc = utc;
    }

    public int y() {
        return year;
    }

    public int w() {
        return month;
    }

    public int t() {
        return day;
    }

    public int u() {
        return hours;
    }

    public int v() {
        return minutes;
    }

    public int x() {
        return seconds;
    }

    public boolean B() {
        return utc;
    }
}
