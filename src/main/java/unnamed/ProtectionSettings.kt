/*
 * Holds two settings in the private preferences file "protection", each mirrored in a
 * MutableStateFlow exposed read-only. Each setter writes the preference and then the flow, so
 * collectors see the new value at once. Without a stored value, protection starts enabled and the
 * delay at 15 seconds.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The OLED protection settings, kept in SharedPreferences so that they survive a restart. */
class ProtectionSettings(context: Context) {
  private val prefs = context.getSharedPreferences("protection", Context.MODE_PRIVATE)
  private val enabled = MutableStateFlow(prefs.getBoolean(ENABLED, true))
  private val delay = MutableStateFlow(prefs.getInt(DELAY, 15))
  @JvmField val protectionEnabled: StateFlow<Boolean> = enabled
  @JvmField val pauseDelaySeconds: StateFlow<Int> = delay

  fun setProtectionEnabled(value: Boolean) {
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // the setter does not block.
    prefs.edit().putBoolean(ENABLED, value).apply()
    enabled.value = value
  }

  fun setPauseDelaySeconds(seconds: Int) {
    prefs.edit().putInt(DELAY, seconds).apply()
    delay.value = seconds
  }

  private companion object {
    const val ENABLED = "protection_enabled"
    const val DELAY = "pause_delay_seconds"
  }
}
