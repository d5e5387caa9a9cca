/*
 * Tracks PCM audio segments in a cache directory. creatPcmCache opens a stream for the file named
 * by fileCacheName and records its path, getPcmCache returns the recorded files or else scans the
 * directory, and clearPcmCache wipes both.
 */
package cn.talvilio.recorder.audio

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.tencent.aai.audio.utils.WavCache

import java.io.DataOutputStream
import java.io.File

/**
 * 本地缓存工具
 * 缓存音频片段
 */
object WavCacheUtils {
    /**
     * 应用内部缓存目录下的 audio_sdk_cache
     */
    val PCM_DIR = PathUtils.getInternalAppCachePath() + "/audio_sdk_cache"

    /**
     * audio_sdk_cache 目录下的 cache.wav
     */
    private val WAV_CACHE_PATH = "$PCM_DIR/cache.wav"


    /**
     * Set this before each creatPcmCache call; the name is used as given, with no extension added.
     */
    var fileCacheName = ""

    val cacheFileList = mutableListOf<File>()

    /**
     * 创建本地缓存
     */
    fun creatPcmCache() : DataOutputStream {
        val fileName = fileCacheName
        val filePath = PCM_DIR
        cacheFileList.add(File("$filePath/$fileName"))
        return WavCache.creatPmcFileByPath(filePath,fileName)
    }

    /**
     * 获取音频缓存
     */
    fun getPcmCache() : List<File>{
        // The inner return exits the function. When nothing was recorded in this process, it gives
        // back the directory's files ending in ".pcm" (case-sensitive), in listing order.
        return cacheFileList.ifEmpty {
            return FileUtils.listFilesInDirWithFilter(PCM_DIR){
                isPcmFile(it)
            }.toMutableList()
        }
    }

    private fun isPcmFile(file: File): Boolean {
        val fileName = file.name
        return fileName.endsWith(".pcm")
    }

    /**
     * 清除缓存
     */
    fun clearPcmCache(){
        // Empties the directory and the tracked cacheFileList.
        FileUtils.deleteAllInDir("$PCM_DIR/")
        cacheFileList.clear()
    }
}
