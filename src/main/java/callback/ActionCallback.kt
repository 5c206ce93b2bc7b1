package callback

/** A callback with no argument; FirmwareUpgradeManager's provider returns the current activity through it (Java sees a Function0). */
typealias ActionCallback = () -> Any?
