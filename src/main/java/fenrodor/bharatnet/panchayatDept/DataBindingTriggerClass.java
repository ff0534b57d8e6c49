/*
 * Declares an empty public class with no fields or methods, marked with a warning-suppression
 * annotation.
 */
package fenrodor.bharatnet.panchayatDept;

@SuppressWarnings("unused, RedundantSuppression")
public class DataBindingTriggerClass {
}
