/*
 * Declares the empty IecRepository class, which holds no state or behaviour.
 */
package fenrodor.bharatnet.panchayatDept.repository;

public class IecRepository {
}
