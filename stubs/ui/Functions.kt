// Stand-in for the UI runtime's function types and Unit (Kotlin's own types under the names the
// first commit uses), and for the implicit-default map lookup, which hands on to kotlin-stdlib.
package unnamed

/** A function of no argument; [PosterPainterProvider] is the same thing under another name. */
interface Action : () -> Any?

interface PosterPainterProvider : Action

/** A function of one argument; [StateProvider] is the same thing under another name. */
interface UnaryFunction : (Any?) -> Any?

interface StateProvider : UnaryFunction

interface ContentFunction : (Any?, Any?, Any?) -> Any?

interface QuadFunction : (Any?, Any?, Any?, Any?) -> Any?

object UnitResult

object VoidResult

object MapDefaults {
  /** Kotlin's Map.getValue rule: a map's withDefault value, or NoSuchElementException. */
  @JvmStatic fun implicitDefault(map: Map<Any?, Any?>, key: Any?): Any? = map.getValue(key)
}
