package fei.pos.common;

import dtv.pos.common.ConfigurationMgr;
import dtv.util.config.UrlConfig;

import java.net.URL;

/**
 * Get FEI POS configuration items from config
 */
public class FeiConfigurationMgr extends ConfigurationMgr {

  /**
   * Return the number of days to keep SAF requests in the queue before they expire
   */
  public static int getSafRetryDays() {
    // Every setting in this class is read under Store/SystemConfig/FlexEngage/DigitalReceipt.
    return getHelper().getInt(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "SafRetryDays"
    });
  }

  /**
   * Return the number of ms to wait before timing out an API request
   */
  public static long getTimeoutMs() {
    // The value is read as an int and widened, so timeouts above the int range cannot be
    // configured.
    return getHelper().getInt(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "TimeoutMs"
    });
  }

  /**
   * Return the number of times to retry the api on a failure
   */
  public static int getApiRetries() {
    return getHelper().getInt(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "ApiRetries"
    });
  }

  /**
   * Return the number of seconds to wait before retrying the SAF queue
   */
  public static int getSafPeriodSecs() {
    return getHelper().getInt(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "SafPeriodSecs"
    });
  }

  /**
   * Return the boolean indicating if we should send FlexEngage receipts through on finish tran
   * 
   * @return boolean
   */
  public static boolean getEnableFlexEngageDigitalReceipt() {
    // Values come straight from the configuration helper; this class applies no defaults or range
    // checks.
    return getHelper().getBoolean(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "EnableFlexEngageDigitalReceipt"
    });
  }

  /**
   * Return the boolean indicating if we should print the printOffer object (custom offer data).
   * 
   * @return boolean
   */
  public static boolean getEnableFlexEngagePrintedOffer() {
    return getHelper().getBoolean(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "EnableFlexEngagePrintedOffer"
    });
  }

  /**
   * Return the boolean indicating if we built in hooks to simulate the eftlink response.
   * 
   * @return boolean
   */
  public static boolean getEnableSimulatedEftlink() {
    return getHelper().getBoolean(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "EnableSimulatedEftlink"
    });
  }

  /**
   * return the receipt file url
   */
  public static URL getReceiptFileUrl() {
    // The path is read as a string and turned into a URL by UrlConfig.makeUrl.
    String s = getHelper().getString(new String[] {
        "Store", "SystemConfig", "FlexEngage", "DigitalReceipt", "FilePath"
    });

    return UrlConfig.makeUrl(s);
  }
}
