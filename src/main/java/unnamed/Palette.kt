package unnamed

/** The app's colours, ARGB in the low 32 bits. */
object Palette {
  const val GRAY = 0xFF9E9E9EL
  const val TRANSPARENT = 0x00000000L
  const val SELECTED = 0xFF66BB6AL
  const val UNSELECTED = 0xFFE57373L
  const val SECONDARY = 0xFFBDBDBDL
  const val TERTIARY = 0xFF90CAF9L
  const val ACCENT = 0xFFFFC107L
  const val CARD = 0xFF263238L
  const val POSTER = 0xFF546E7AL
  const val BACKGROUND = 0xFF121212L
  const val TEXT = 0xFFFFFFFFL

  /** [color] with its alpha set to [alpha] (0 to 1). */
  @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = (color and 0xFFFFFFL) or ((alpha * 255).toLong() shl 24)
}
