// Stand-in for XPopup's global colours (XPopup is not served): the primary colour of list checks and
// the shadow colour drawn behind a popup that has a shadow background.
package theme

import android.graphics.Color

object ThemeColors {
    var primary = Color.parseColor("#1E88E5")
    var bgColor = Color.parseColor("#66000000")
}
