/*
 * Plain data model with no behaviour of its own: a catalog holds primary and backup lists of
 * records, each record holds batches, and each batch holds measures and string labels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates accessors, toString, and equals and hashCode over every field, so equality
 * compares the nested lists element by element.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class Catalog {

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_FIVE = 5;

    private ArrayList<Record> primaryRecords;

    private ArrayList<Record> backupRecords;

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static final class Record {

        private ArrayList<Batch> items;

        private String title;

        private int version;

        private String label;

    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static final class Batch {

        private int capacity;

        private int total;

        private int offset;

        private ArrayList<Measure> measures;

        private List<String> labels;

    }

    /**
     * Left non-final, unlike Record and Batch, so it can be subclassed.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Measure {

        private int level;

        private int count;

        private double ratio;

        private int rank;

    }
}
