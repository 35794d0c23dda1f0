/*
 * Error cases that AppleMusicResolver returns as Result failures; UnsupportedSource also carries
 * the MusicSource involved.
 */
package com.soltarex.music.imports

import app.music.imports.MusicSource

// mu3ic MusicImportError - 导入错误
sealed class MusicImportError : Exception() {
    data object InvalidURL : MusicImportError()
    data object NoMatch : MusicImportError()
    data object Network : MusicImportError()
    data class UnsupportedSource(val source: MusicSource) : MusicImportError()
}
