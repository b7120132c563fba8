/*
 * Turns Jsr305Settings into report strings in a fixed order: the global level's description, an
 * under-migration entry when a migration level is set, and one "@annotation:level" entry per
 * user-defined annotation.
 */
package nullability

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings

public class Jsr305ReportStrings(public val settings: Jsr305Settings) : 
    () -> Array<String> {
    override fun invoke(): Array<String> =
      buildList {
        this.add(settings.globalLevel.description)
        val migrationLevel = settings.migrationLevel
        if (migrationLevel != null) {
          this.add("under-migration:${migrationLevel.description}")
        }
        for ((key, value) in settings.userDefinedLevelForSpecificAnnotation) {
          this.add("@${key}:${value.description}")
        }
      }.toTypedArray()
  }
