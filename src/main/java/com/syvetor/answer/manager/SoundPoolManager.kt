package com.syvetor.answer.manager

import android.media.AudioAttributes
import android.media.SoundPool

import com.syvetor.answer.R

import unnamed.AppHelper

class SoundPoolManager private constructor() {

    /**
     * Stays 0 until loadSound runs, so playing earlier uses id 0.
     */
    private var soundId = 0

    companion object {
        private object Holder {
            val INSTANCE = SoundPoolManager()
        }

        @JvmStatic
        val instance: SoundPoolManager = Holder.INSTANCE
    }

    /**
     * Built on first use; with one stream allowed, only one sound plays at a time.
     */
    private val mSoundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()

    }


    fun loadSound() {
        // Loading is asynchronous, so an immediate play may not be audible yet.
        soundId = mSoundPool.load(AppHelper.getApplication(), R.raw.time_out_warn, 1)
    }

    fun release2() {
        mSoundPool.release()
    }

    /**
     * Unloads the passed id; the stored soundId keeps its value.
     */
    fun unloadSound(soundId: Int) {
        mSoundPool.unload(soundId)
    }

    fun playSound() {
        // Full volume on both channels, priority 1, no repeat, normal rate.
        mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }


}
