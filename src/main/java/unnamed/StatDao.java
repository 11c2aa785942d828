package unnamed;

public interface StatDao {
}
