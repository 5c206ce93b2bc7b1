/*
 * IOException with a fixed no-internet message and no constructor arguments.
 */
package com.pelrinia.printer.util.retrofit.interceptor

import java.io.IOException

class NoConnectivityException : IOException("No internet connection")
