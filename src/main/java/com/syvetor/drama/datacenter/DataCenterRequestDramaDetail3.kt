/*
 * For each requested id, builds an item through dataCenter on a background thread, rebuilds its
 * episode list with flags and finished marks, writes it back and delivers the built items to the
 * callback on the main thread. Ids whose build returns null or that lack gzDrama are left out of
 * the result.
 */
package com.syvetor.drama.datacenter

import java.util.TreeSet
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadExecutor

internal class DataCenterRequestDramaDetail3(private val dramaId: List<String>,
                                             private val dataCenter: DataCenter,
                                             private val successCallback: Function1<List<DramaItem>,Unit> ) : Function1<List<DramaItem>,Unit> {
    override fun invoke(dramaList: List<DramaItem>) {
        BackgroundExecutor.getInstance().enqueue {
            val list = ArrayList<DramaItem>()
            for (id in dramaId) {
                val episode = dataCenter.buildEpisode(id.toString(), dramaList)
                episode?.let {
                    // Skipping items without gzDrama matters because the episode total comes from
                    // it.
                    val gzDrama = episode.gzDrama ?: return@let
                    val episodeSet = TreeSet<DramaItem.Episode>()
                    // Every episode from 1 to total is first created with true; for example, a
                    // total of 3 gives episodes 1, 2 and 3.
                    for (i in 0 until gzDrama.total) {
                        episodeSet.add(DramaItem.Episode.create(i + 1, true))
                    }
                    val unlocked = TreeSet<DramaItem.Episode>()
                    episode.unlockEpisodes?.let { list ->
                        for (unlockWrapper in list) {
                            // Each entry is either one number or a begin/end pair, so "2" and "5"
                            // add episodes 2 to 5. A pair with begin above end adds nothing, and a
                            // number that fails to parse drops the entry through the empty catch.
                            val sp = unlockWrapper.split().toTypedArray()
                            if (sp.isEmpty())
                                continue
                            try {
                                if (sp.size > 1) {
                                    val begin = Integer.parseInt(sp[0])
                                    val end = Integer.parseInt(sp[1])
                                    if (begin <= end) {
                                        for (i in begin..end) {
                                            unlocked.add(DramaItem.Episode.create(i, false))
                                        }
                                    }
                                }else {
                                    unlocked.add(DramaItem.Episode.create(Integer.parseInt(sp[0]), false))
                                }
                            } catch (e:Exception) {}
                        }
                    }
                    val indexUnlock = episode.indexUnlock
                    // The first indexUnlock episodes are also created with false; zero or a
                    // negative value adds none.
                    for (i in 1..indexUnlock) {
                        unlocked.add(DramaItem.Episode.create(i, false))
                    }
                    // Removing first matters because adding to a set does not replace an element
                    // it already holds as equal, so the true versions would stay.
                    episodeSet.removeAll(unlocked)
                    episodeSet.addAll(unlocked)
                    // The finish numbers below are 1-based positions into this sorted list.
                    episode.episodes = ArrayList(episodeSet)
                    episode.finishEpisodes?.let { list ->
                        for (finishWrapper in list) {
                            val sp = finishWrapper.split().toTypedArray()
                            if (sp.isEmpty())
                                continue
                            try {
                                if (sp.size > 1) {
                                    val begin = Integer.parseInt(sp[0])
                                    val end = Integer.parseInt(sp[1])
                                    if (begin <= end) {
                                        for (i in begin..end) {
                                            // Range 2..3 marks list positions 1 and 2. An
                                            // out-of-range number throws, and the catch swallows
                                            // it, leaving the rest of that entry unmarked while
                                            // earlier marks stay.
                                            episode.episodes!![i - 1].finished = true
                                        }
                                    }
                                }else {
                                    episode.episodes!![Integer.parseInt(sp[0]) - 1].finished = true
                                }
                            } catch (e:Exception) {}
                        }
                    }
                    // The rebuilt item is written back to dataCenter before it is added to the
                    // result.
                    dataCenter.updateDrama(episode)
                    list.add(episode)
                }
            }
            MainThreadExecutor.runOnMainThread {
                successCallback.invoke(list)
            }
        }
    }
}
