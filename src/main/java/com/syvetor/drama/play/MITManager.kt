/*
 * A lazily created, double-checked singleton. Any caller can read the fields, but only the three
 * mit methods change them.
 */
package com.syvetor.drama.play

/**
 * 剧集红包的播放状态：当前集、已看秒数、是否暂停、本集是否已看完
 */
class MITManager private constructor() {

    var currentEpisode: String = ""
        private set
    var playedSeconds: Double = 0.0
        private set
    var paused = false
        private set
    var triggered = false
        private set

    // 开始/继续播放：记下当前集和已看时长
    fun mitCloseDramaRedPack(episode: String, seconds: Double) {
        // Switching to another episode clears triggered, so a finished flag never carries into the
        // next episode. Resuming the same episode keeps it.
        if (currentEpisode != episode) {
            triggered = false
        }
        currentEpisode = episode
        playedSeconds = seconds
        paused = false
    }

    /**
     * Pausing keeps the played seconds and the triggered flag.
     */
    fun mitPauseDramaRedPack(episode: String) {
        currentEpisode = episode
        paused = true
    }

    // 本集播放完
    fun mitTriggerDramaRedPack(episode: String) {
        currentEpisode = episode
        triggered = true
    }

    companion object {
        @Volatile
        private var instance: MITManager? = null

        @JvmStatic
        fun getSafeInstance(): MITManager =
            instance ?: synchronized(this) { instance ?: MITManager().also { instance = it } }
    }
}
