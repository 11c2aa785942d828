package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

/** Dates are formatted as days, and the days between two such dates are counted; a pattern formats in the locale asked for. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void formatsADayAndCountsDaysBetween() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.FEBRUARY, 28);
        assertEquals("2024-02-28", DateFormatter.format(day.getTime()));
        assertEquals(2, DateFormatter.daysBetween("2024-03-01", "2024-02-28"));
        assertEquals(-56, DateFormatter.daysBetween("2024-01-01", "2024-02-26"));
    }

    @Test
    public void aPatternFormatsInTheLocaleAskedFor() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 1);
        assertEquals("March", DateUtil.formatDateWithPattern(day.getTime(), "MMMM", Locale.US));
        assertEquals("M\u00e4rz", DateUtil.formatDateWithPattern(day.getTime(), "MMMM", Locale.GERMANY));
    }

    /** A JSON array string, read through the standard tokener, is parsed into its values. */
    @Test
    public void aJsonArrayStringIsParsedIntoItsValues() throws Exception {
        JsonArray array = new JsonArray("[7,\"a\",true]");
        assertEquals(3, array.length());
        assertEquals(7, array.getInt(0));
        assertEquals("a", array.getString(1));
    }
}
