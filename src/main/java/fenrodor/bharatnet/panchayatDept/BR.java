/*
 * Declares one public static int constant, _all, fixed at zero; the class has no other members.
 */
package fenrodor.bharatnet.panchayatDept;

public class BR {
  public static final int _all = 0;
}
