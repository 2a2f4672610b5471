/*
 * Small enums map each constant to a fixed int, and data classes group message fields. Some
 * classes nest others: Envelope holds an Extent and a Level, and Compound holds a Node and a
 * Value.
 */
package app.codec

// Values carried by ExtensionSerializer. Enums travel as their raw int; classes as lists of their
// fields in declaration order.

enum class EnvelopeType(val raw: Int) {
    /**
     * The raw value is what gets encoded, not the ordinal, so changing a raw value changes the
     * encoding even though the two match here.
     */
    REQUEST(0),
    RESPONSE(1),
    EVENT(2)
}

enum class Level(val raw: Int) {
    INFO(0),
    WARNING(1),
    ERROR(2)
}

enum class NodeKind(val raw: Int) {
    LEAF(0),
    BRANCH(1)
}

enum class Optic(val raw: Int) {
    FRONT(0),
    BACK(1),
    EXTERNAL(2)
}

enum class Category(val raw: Int) {
    GENERAL(0),
    CAMERA(1),
    SCAN(2)
}

enum class Mode(val raw: Int) {
    OFF(0),
    ON(1),
    AUTO(2)
}

data class Extent(val left: Double, val top: Double, val right: Double, val bottom: Double)

/**
 * Parameter order is the list order when encoded, so reordering or inserting a parameter changes
 * the encoding.
 */
data class Envelope(
    val type: EnvelopeType,
    val text: ByteArray?,
    val token: Long,
    val props: Long,
    val heading: List<Any?>?,
    val extent: Extent?,
    val error: Level?
)

data class Blob(val bytes: ByteArray, val size: Long, val width: Long?, val height: Long?, val stride: Long?)

data class LongValue(val value: Long)

data class Node(val value: Any?, val kind: NodeKind?)

data class Value(val items: List<Any?>) {
    /**
     * Returns the same list it holds, not a copy.
     */
    fun toList(): List<Any?> = items
}

data class BoolValue(val value: Boolean)

data class Tagged(val optic: Optic, val category: Category, val label: String?)

data class Measure(val category: Category, val name: String, val amount: Double, val enabled: Boolean, val unit: String)

data class Point(val x: Double, val y: Double)

data class Compound(val enabled: Boolean, val mode: Mode?, val node: Node?, val value: Value?)
