/*
 * Pairs a name with a Boolean; data class equality compares both fields.
 */
package gatekeeper

data class GateKeeper (val name: String,val value: Boolean){


}
