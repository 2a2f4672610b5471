/*
 * Each factory rebuilds a value from a positional list, where list index i is the i-th constructor
 * argument, so the order must match how the list was written.
 */
package app.codec2

import app.codec.Extent
import app.codec.Node
import app.codec.NodeKind
import app.codec.Value

// Rebuild ExtensionSerializer values from the field lists they were written as.

object ExtentFactory {
    @JvmStatic
    fun fromList(list: List<Any?>): Extent =
        Extent(toDouble(list[0]), toDouble(list[1]), toDouble(list[2]), toDouble(list[3]))

    private fun toDouble(value: Any?): Double = (value as Number).toDouble()
}

object NodeFactory {
    /**
     * A null or unrecognised raw kind gives a null NodeKind instead of an error.
     */
    @JvmStatic
    fun fromList(list: List<Any?>): Node =
        Node(list[0], (list[1] as Int?)?.let { raw -> NodeKind.values().firstOrNull { it.raw == raw } })
}

object ValueFactory {
    @JvmStatic
    fun fromList(list: List<Any?>): Value = Value(list)
}
