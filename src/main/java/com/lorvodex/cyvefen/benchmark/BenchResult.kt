/*
 * Holds one benchmark's CPU cost and GPU result text, compares instances field by field and
 * renders itself as JSON.
 */
package com.lorvodex.cyvefen.benchmark

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
private data class BenchResult(
        val cpuCost: Float,
        val gpuResult: String
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BenchResult) return false
                if (cpuCost != other.cpuCost) return false
                if (gpuResult != other.gpuResult) return false

                return true
        }

        /**
         * Mixes the two field hashes with the factor 31, matching equals, which also uses both
         * fields.
         */
        override fun hashCode(): Int {
                var result = cpuCost.hashCode()
                result = 31 * result + gpuResult.hashCode()
                return result
        }

        override fun toString(): String {
                // Gson reads the field names, so cpuCost 1.5 and gpuResult "ok" give
                // {"cpuCost":1.5,"gpuResult":"ok"}; @Keep stops shrinking from renaming those
                // fields.
                return Gson().toJson(this)
        }
}
