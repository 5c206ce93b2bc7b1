/*
 * Connection callback type that adds no members to ConnectionCallback's own.
 */
package listener

import connection.ConnectionCallback

interface ConnectListener : ConnectionCallback
