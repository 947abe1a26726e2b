/* One line of assets/channels.txt. */
package com.cyvitec.silvertvplus

data class Channel(val number: Int, val name: String, val section: String)
