/*
 * Runs one refresh pass when the owner has pending changes, diffing node text between the owner's
 * stored previous tree and a freshly built snapshot. It marks the platform owner dirty and asks
 * the owner to report changes and removals against the current snapshot. Then it sends text
 * updates for new nodes or changed text. Only after that diff does it rebuild previousTree and
 * currentSnapshot and clear the owner's dirty flag, so each comparison sees the state the prior
 * pass saved.
 */
package accessibility.tree

import ui.platform.SemanticsSnapshot
import ui.semantics.SemanticsProperties
import ui.semantics.SemanticsPropertyUtil
import ui.util.ErrorLogger

class SemanticsTreeUpdater(@JvmField val updater: AccessibilityTreeOwner) : Runnable {

    override fun run() {

        val isPending = updater.isPending
        val previousTree = updater.previousTree
        val owner = updater.platformOwner

        // Returning here leaves previousTree, currentSnapshot and the dirty flag exactly as the
        // last completed pass left them.
        if (!isPending) return

        owner.setDirty(true)
        updater.notifyChanges(owner.semanticsOwner.rootNode, updater.currentSnapshot)
        updater.notifyRemovals(owner.semanticsOwner.rootNode, updater.currentSnapshot)

        val entries = updater.buildSnapshot()
        entries.forEachKey { id ->

            val old = previousTree[id]
            val new = entries[id]?.semanticsNode
                ?: ErrorLogger.fail("no value for specified key")
            val data = new.id
            val config = new.config

            // A node with no entry in previousTree has its first Text element sent
            // unconditionally, since there is nothing to compare against.
            if (old == null) {

                for ((key) in config) {
                    if (key == SemanticsProperties.Text) {
                        val property = SemanticsPropertyUtil.getOrNull(config, SemanticsProperties.Text)
                        val value = property?.firstOrNull().toString()
                        updater.sendTextUpdate(data, value)
                    }
                }
            } else {

                for ((key) in config) {
                    if (key == SemanticsProperties.Text) {
                        val oldProperty =
                            SemanticsPropertyUtil.getOrNull(old.config, SemanticsProperties.Text)
                        val oldValue = oldProperty?.firstOrNull()
                        val newProperty =
                            SemanticsPropertyUtil.getOrNull(config, SemanticsProperties.Text)
                        val newValue = newProperty?.firstOrNull()
                        // Only the first Text element is compared, so old "a" and new "b" sends
                        // "b", while identical first elements send nothing.
                        if (oldValue != newValue) {
                            updater.sendTextUpdate(data, newValue.toString())
                        }
                    }
                }
            }
        }

        // Cleared only after the diff, because the loop above must read the entries saved by the
        // previous pass.
        previousTree.clear()
        val snapshot = updater.buildSnapshot()
        snapshot.forEach { id, value ->
            previousTree.put(
                id,
                SemanticsSnapshot(value.semanticsNode, updater.buildSnapshot())
            )
        }

        updater.currentSnapshot =
            SemanticsSnapshot(owner.semanticsOwner.rootNode, updater.buildSnapshot())
        updater.dirty = false
    }
}
