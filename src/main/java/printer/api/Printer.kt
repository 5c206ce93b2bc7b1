package printer.api

import android.content.Context
import androidx.core.util.Consumer
import bluetooth.printer.PrinterFilter
import bluetooth.printer.PrinterInfo
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.util.UiUtils
import java.io.File
import printer.job.PrintJob
import printer.listener.ConnectedStateListener
import printer.listener.DiscoveryListener
import printer.listener.PrinterListener

/**
 * 打印机对外使用的接口列表
 */
interface Printer {
    /**
     * instance is a public lateinit var: reading it before init throws
     * UninitializedPropertyAccessException, and code can also assign it directly without going
     * through init.
     */
    companion object {
        /**
         * 当前使用的打印机实现，未设置时访问会抛出异常。
         */
        @JvmStatic
        lateinit var instance: Printer

        /**
         * 打印机SDK初始化。<br>
         * 使用SDK前需要初始化。
         * @param context   应用上下文
         * @param printerFilter 打印机蓝牙广播的过滤器
         */
        @JvmStatic
        fun requireInstance(): Printer = instance

        @JvmStatic
        fun init(context: Context, printerFilter: PrinterFilter) {
            // The context is stored before the implementation is built, so anything
            // PrinterManagerImpl reaches through UiUtils during construction already sees it.
            UiUtils.appContext = context
            // Each call builds a new PrinterManagerImpl and replaces instance, while callers still
            // holding the previous object keep using that one.
            instance = PrinterManagerImpl(printerFilter)
        }
    }

    /**
     * 开始蓝牙设备的扫描。
     *
     * @param discoveryListener 蓝牙搜索监听
     */
    fun startDiscovery(discoveryListener: DiscoveryListener)

    /**
     * 取消蓝牙设备的扫描
     */
    fun stopDiscovery()

    /**
     * 连接指定mac地址打印机。
     *
     * @param mac mac地址
     * @param model 型号，空时用扫描到的名称
     */
    fun connect(mac: String, model: String)

    /**
     * 断开当前的打印机
     */
    fun disconnect()

    /**
     * 设备是否连接，可通过[registerConnectedStateListeners]来监听连接状态。
     * @return 是否连接
     */
    val isConnected: Boolean

    /**
     * 当前被连接的打印机的MAC
     */
    val printerMac: String?

    /**
     * 当前被连接的打印机的参数
     */
    val printerInfo: PrinterInfo?

    /**
     * 提交一个打印任务。
     */
    fun print(printModel: PrintJob?)

    /**
     * 取消当前打印。
     */
    fun stopPrint()

    /**
     * 打印机是否有打印任务
     */
    fun isPrinting(): Boolean

    /**
     * 注册连接状态通知。
     *
     * @param connectedStateListener
     */
    fun registerConnectedStateListeners(connectedStateListener: ConnectedStateListener)

    /**
     * 注销连接状态通知。
     */
    fun unRegisterConnectedStateListeners(connectedStateListener: ConnectedStateListener)

    /**
     * 注册打印机状态变化通知。
     */
    fun registerStateChangeListener(stateChangeListener: PrinterListener)

    /**
     * 注销打印机状态变化通知。
     */
    fun unRegisterStateChangeListener(stateChangeListener: PrinterListener)

    /**
     * 查询开盖状态
     *
     * @param callback  回调，开盖状态
     */
    fun queryCoverState(callback: Consumer<Boolean>?)

    /**
     * 查询打印机的自动关机时间。
     */
    fun queryShutdownTime()

    /**
     * 固件升级。
     * 升级结果通过外部传入的 callback 返回
     */
    fun firmwareUpgrade(file: File, callback: Consumer<Boolean>)

    /**
     * 查询电量信息
     *
     * @param callback 回调，电量信息
     */
    fun queryBattery(callback: Consumer<Int>?)

    /**
     * 查询当前打印机是否处于忙状态
     *
     * @param callback 回调，忙状态
     */
    fun queryBusyState(callback: Consumer<Boolean>?)

    /**
     * 检查蓝牙开关
     * @return boolean 当前蓝牙开关状态
     */
    fun isBluetoothEnable(): Boolean

    /**
     * 设置打印机自动关机时间。
     */
    fun setPowerOffTime(minute: Int)
}
