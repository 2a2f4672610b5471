/*
 * Encodes and decodes custom value types as a one-byte tag followed by a list of their fields. The
 * two type sets are chosen by kind: kind 0 covers Envelope, Extent and Blob, and any other kind
 * covers LongValue, Node, Value, BoolValue, Tagged, Measure, Point and Compound. Both sets reuse
 * tags from 0x80 upward, so a stream can only be read back by an instance of the same kind that
 * wrote it. k builds each field list in a fixed order that f reads back by index, and anything
 * without a tag here is passed to the superclass.
 */
package app.codec

import app.codec2.ExtentFactory
import app.codec2.NodeFactory
import app.codec2.ValueFactory
import d5.v_2
import d5.w_2
import java.nio.ByteBuffer

// kind selects which set of custom types this codec handles
internal class ExtensionSerializer(private val kind: Int): w_2() {

    /**
     * There is one shared instance per type set, and any kind value other than 0 behaves like
     * secondAdapter.
     */
    companion object {
        val firstAdapter = ExtensionSerializer(kind = 0)
        val secondAdapter = ExtensionSerializer(kind = 1)
    }

    /**
     * Picks the type set from kind, then the first matching type, writes its tag and recurses with
     * a List of fields. That list matches no branch, so it reaches super.k. Enums are stored by
     * raw value, and nested objects such as extent are flattened into plain lists without their
     * own tag.
     */
    override fun k(writer: v_2, obj: Any?) {
        if (kind == 0) {
            if (obj is Envelope) {
                writer.write(0x80)
                val eType = obj.type.raw
                val eText = obj.text
                val eToken = obj.token
                val eProps = obj.props
                // A missing extent stays null rather than becoming an empty list, so f can restore
                // it as null.
                val eExtent = obj.extent?.run { listOf(left, top, right, bottom) }
                val eError = obj.error?.raw
                k(
                    writer, listOf(eType, eText, eToken, eProps, obj.heading, eExtent, eError)
                )
            } else if (obj is Extent) {
                writer.write(0x81)
                k(writer, listOf(obj.left, obj.top, obj.right, obj.bottom))
            } else if (obj is Blob) {
                writer.write(0x82)
                k(
                    writer, listOf(obj.bytes, obj.size, obj.width, obj.height, obj.stride)
                )
            } else {
                super.k(writer, obj)
            }
        } else {
            if (obj is LongValue) {
                writer.write(0x80)
                k(
                    writer, listOf(obj.value)
                )
            } else if (obj is Node) {
                writer.write(0x81)
                k(writer, listOf(obj.value, obj.kind?.raw))
            } else if (obj is Value) {
                writer.write(0x82)
                k(writer, obj.toList())
            } else if (obj is BoolValue) {
                writer.write(0x83)
                k(writer, listOf(obj.value))
            } else if (obj is Tagged) {
                writer.write(0x84)
                k(writer, listOf(obj.optic.raw, obj.category.raw, obj.label))
            } else if (obj is Measure) {
                writer.write(0x85)
                k(writer, listOf(obj.category.raw, obj.name, obj.amount, obj.enabled, obj.unit))
            } else if (obj is Point) {
                writer.write(0x86)
                k(writer, listOf(obj.x, obj.y))
            } else if (obj is Point) {
                writer.write(0x87)
                k(writer, listOf(obj.x, obj.y))
            } else if (obj is Compound) {
                writer.write(0x88)
                k(
                    writer, listOf(
                        obj.enabled, obj.mode?.raw, obj.node?.run { listOf(value, kind?.raw) }, obj.value?.toList()
                    )
                )
            } else {
                super.k(writer, obj)
            }
        }
    }

    /**
     * Reverses k by taking the result of e(buffer) as the field list, and a branch yields null
     * when that result is not a List. Unknown tags fall through to super.f. A field of the wrong
     * type throws ClassCastException, and an enum raw value with no match throws at the !!
     * operator.
     */
    override fun f(tag: Byte, buffer: ByteBuffer): Any? {
        return if (kind == 0) when (tag) {
            0x80.toByte() -> (e(buffer) as? List<Any?>)?.let {
                Envelope(
                    type = EnvelopeType.values().firstOrNull { v -> v.raw == it[0] as Int }!!,
                    text = it[1] as ByteArray?,
                    token = if (it[2] is Int) (it[2] as Int).toLong() else it[2] as Long,
                    props = if (it[3] is Int) (it[3] as Int).toLong() else it[3] as Long,
                    heading = it[4] as List<Any?>?,
                    extent = (it[5] as List<Any?>?)?.run { ExtentFactory.fromList(this) },
                    error = (it[6] as Int?)?.let { v ->
                        Level.values().firstOrNull { level -> level.raw == v }
                    })
            }
            0x81.toByte() -> (e(buffer) as? List<Any?>)?.run {
                ExtentFactory.fromList(this)
            }
            0x82.toByte() -> (e(buffer) as? List<Any?>)?.let {
                Blob(
                    bytes = it[0] as ByteArray,
                    size = if (it[1] is Int) (it[1] as Int).toLong() else it[1] as Long,
                    width = if (it[2] is Int) (it[2] as Int).toLong() else it[2] as Long?,
                    height = if (it[3] is Int) (it[3] as Int).toLong() else it[3] as Long?,
                    stride = if (it[4] is Int) (it[4] as Int).toLong() else it[4] as Long?)
            }

            else -> super.f(tag, buffer)
        } else when (tag) {
            0x80.toByte() -> (e(buffer) as? List<Any?>)?.let {
                LongValue(if (it[0] is Int) (it[0] as Int).toLong() else it[0] as Long)
            }
            0x81.toByte() -> (e(buffer) as? List<Any?>)?.let { NodeFactory.fromList(it) }
            0x82.toByte() -> (e(buffer) as? List<Any?>)?.let { ValueFactory.fromList(it) }
            0x83.toByte() -> (e(buffer) as? List<Any?>)?.let {
                BoolValue(value = it[0] as Boolean)
            }
            0x84.toByte() -> (e(buffer) as? List<Any?>)?.let {
                // Both enums are matched by raw value, and an unmatched optic or category throws
                // rather than producing a partial Tagged.
                Tagged(optic = Optic.values().firstOrNull { o -> o.raw == it[0] as Int }!!,
                    category = Category.values().firstOrNull { c -> c.raw == it[1] as Int }!!,
                    label = it[2] as String?)
            }
            0x85.toByte() -> (e(buffer) as? List<Any?>)?.let {
                Measure(category = Category.values().firstOrNull { c -> c.raw == it[0] as Int }!!,
                    name = it[1] as String,
                    amount = it[2] as Double,
                    enabled = it[3] as Boolean,
                    unit = it[4] as String)
            }
            0x86.toByte() -> (e(buffer) as? List<Any?>)?.let {
                Point(x = it[0] as Double, y = it[1] as Double)
            }
            0x87.toByte() -> (e(buffer) as? List<Any?>)?.let {
                Point(x = it[0] as Double, y = it[1] as Double)
            }
            0x88.toByte() -> (e(buffer) as? List<Any?>)?.let {
                Compound(enabled = it[0] as Boolean,
                    mode = (it[1] as Int?)?.let { i ->
                        Mode.values().firstOrNull { m -> m.raw == i }
                    },
                    node = (it[2] as List<Any?>?)?.let { n -> NodeFactory.fromList(n) },
                    value = (it[3] as List<Any?>?)?.let { v -> ValueFactory.fromList(v) })
            }
            else -> super.f(tag, buffer)
        }
    }

}
