package unnamed;

/** The summary part of a score record (carried as is). */
public class Summary {
}
