package fileutils

import java.io.File

/** Whether this path names an existing file; false for null or empty. */
fun String?.exists(): Boolean = !this.isNullOrEmpty() && File(this).exists()
