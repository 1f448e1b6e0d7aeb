/*
 * Pairs an optional Site with an optional Machine.
 */
package sonymobile.com.hardwareparser.model

data class TagItem(val site: Site?,
                   val machine: Machine?)
