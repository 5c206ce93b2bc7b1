/*
 * Waits inside a coroutine and then initialises UMConfigure with the application, channel "other"
 * and the phone device type. Because delay can be cancelled, cancelling the coroutine during the
 * wait skips initialisation.
 */
package app.init

import android.app.Application
import com.brabenia.common.util.AppUtil
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay

/**
 * 延迟 3 秒后初始化友盟
 */
class UmengInitAction(val application: Application) {

    suspend fun execute() {
        delay(3_000L)
        AppUtil.logSilent("ReportUtils", "init umeng init")
        UMConfigure.init(
            application, // Context
            "YOUR_UMENG_APP_KEY", // appKey
            "other", // channel
            UMConfigure.DEVICE_TYPE_PHONE, // deviceType
            ""
        )
    }
}
