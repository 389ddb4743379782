package l6;

/** Stand-in for the vision barcode's calendar date-time value, with the raw text it came from. */
public final class m_2 {
    public final int year;
    public final int month;
    public final int day;
    public final int hours;
    public final int minutes;
    public final int seconds;
    public final boolean isUtc;
    public final String rawValue;

    public m_2(int year, int month, int day, int hours, int minutes, int seconds, boolean isUtc,
               String rawValue) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.isUtc = isUtc;
        this.rawValue = rawValue;
    }
}
