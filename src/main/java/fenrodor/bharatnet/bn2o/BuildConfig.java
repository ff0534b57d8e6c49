package fenrodor.bharatnet.bn2o;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fenrodor.bharatnet.panchayatDept";
  public static final String BUILD_TYPE = "release";
  public static final String ApiKey = "YOUR_API_KEY";
  public static final int VERSION_CODE = 96;
  public static final String VERSION_NAME = "9.6";
}
