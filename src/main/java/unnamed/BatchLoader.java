/*
 * Each step takes and returns a candidate list, so the output of buildCandidates can pass through
 * ranking or sorting before loadCandidates.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * 瀑布流的候选：由配置造出、按 eCPM 排序、分批加载
 */
public interface BatchLoader extends AdLoadStrategy2 {

    List<AdCandidate> buildCandidates();

    List<AdCandidate> rankByEcpm(List<AdCandidate> candidates);

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);

    List<AdCandidate> loadCandidates(List<AdCandidate> candidates);
}
