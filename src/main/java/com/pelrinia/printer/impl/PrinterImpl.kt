/*
 * PrinterImpl is a second name for PrinterManagerImpl; both names mean the same class.
 */
package com.pelrinia.printer.impl

typealias PrinterImpl = PrinterManagerImpl
