/*
 * Each method is one table operation: inserts, clears, deletes by id list or by name list, reading
 * every row, and counting rows.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** The statistics events' table (StatDatabase.statDao; StatDaoImpl runs its SQL). */
public interface StatDao {

    void insertAll(List<Stat> stats);

    void insert(Stat stat);

    void clearAllEvents();

    void clearAll();

    void deleteByIds(List<String> ids);

    void deleteByNames(List<String> names);

    List<Stat> getAll();

    int count();
}
