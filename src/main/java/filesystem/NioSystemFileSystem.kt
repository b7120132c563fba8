/*
 * NioSystemFileSystem implements FileSystem on top of java.nio.file. move performs an atomic move
 * that replaces any existing target and turns NIO errors into java.io ones. metadata reads basic
 * attributes without following symbolic links. It returns null when the path cannot be read and
 * maps zero timestamps to null.
 */
package filesystem

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioSystemFileSystem : FileSystem() {
  /**
   * A time of 0 ms, the epoch, is treated as unknown: 0 gives null, while 1500 gives 1500.
   */
  fun FileTime.toMillisOrNull(): Long? {
    val millis = toMillis()
    if (millis != 0L) {
      return millis
    } else {
      return null
    }
  }

  override fun move(source: FsPath, target: FsPath) {
    try {
      // REPLACE_EXISTING overwrites an existing target instead of failing.
      Files.move(
        source.toNioPath(),
        target.toNioPath(),
        StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING
      )
    } catch (e: NoSuchFileException) {
      // A missing source or target directory surfaces as FileNotFoundException carrying the NIO
      // message.
      throw FileNotFoundException(e.message)
    } catch (_: UnsupportedOperationException) {
      throw IOException("atomic move not supported")
    }
  }

  override fun metadata(path: FsPath): FileMetadata? {
    val nioPath = path.toNioPath()
    val attributes = try {
      // NOFOLLOW_LINKS makes a symlink describe itself rather than its target. NoSuchFileException
      // is a FileSystemException, so a missing path returns null, while other IOExceptions
      // propagate.
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
    } catch (_: FileSystemException) {
      return null
    }
    val symlinkTarget: Path? = if (attributes.isSymbolicLink) {
      Files.readSymbolicLink(nioPath)
    } else {
      null
    }
    // The link target is parsed only; the metadata does not carry it
    symlinkTarget?.toString()?.toFsPath(false)
    // For a symlink both flags are false, and size is that of the link itself.
    return FileMetadata(
      isRegularFile = attributes.isRegularFile,
      isDirectory = attributes.isDirectory,
      size = attributes.size(),
      createdAtMillis = attributes.creationTime()?.toMillisOrNull(),
      lastModifiedAtMillis = attributes.lastModifiedTime()?.toMillisOrNull(),
      lastAccessedAtMillis = attributes.lastAccessTime()?.toMillisOrNull()
    )
  }

  override fun toString() = "NioSystemFileSystem"
}
