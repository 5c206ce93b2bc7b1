package com.pelrinia.printer.print.manager

/** Handed to FirmwareUpgradeManager.firmwareUpgradeIfNeed by the screen that asks for a check. */
interface FirmwareUpgradeListener
