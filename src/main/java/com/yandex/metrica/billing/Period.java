package com.yandex.metrica.billing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A billing period in ISO 8601 form with one unit, such as P1M, P1W, P3D or P1Y. */
public class Period {
    public enum TimeUnit {
        DAY, WEEK, MONTH, YEAR
    }

    private static final Pattern FORMAT = Pattern.compile("P(\\d+)([DWMY])");

    public final int number;
    public final TimeUnit timeUnit;

    private Period(int number, TimeUnit timeUnit) {
        this.number = number;
        this.timeUnit = timeUnit;
    }

    /** Returns null for an empty or unknown period, such as a SKU without an intro price. */
    public static Period parse(String period) {
        Matcher matcher = FORMAT.matcher(period == null ? "" : period);
        if (!matcher.matches()) {
            return null;
        }
        TimeUnit unit = TimeUnit.values()["DWMY".indexOf(matcher.group(2))];
        return new Period(Integer.parseInt(matcher.group(1)), unit);
    }
}
