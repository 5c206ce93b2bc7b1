/*
 * Names a callback that takes no arguments and returns nothing.
 */
package action

typealias ActionCallback = () -> Unit
