/*
 * Holds one app-wide constant, accuracyValueMax, for other classes to read.
 */
package fenrodor.bharatnet.panchayatDept.utilities;

public class ConstantsClass {
    public static final double accuracyValueMax = 25;
}
