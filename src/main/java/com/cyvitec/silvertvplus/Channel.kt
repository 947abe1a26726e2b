/*
 * One channel of the list in assets/channels.txt: its number, its name and the section it belongs to.
 */
package com.cyvitec.silvertvplus

data class Channel(val number: Int, val name: String, val section: String)
