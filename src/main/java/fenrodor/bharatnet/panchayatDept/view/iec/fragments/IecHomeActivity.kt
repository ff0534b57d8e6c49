/*
 * An empty class with no members or behaviour.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

class IecHomeActivity
