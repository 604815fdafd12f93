/*
 * Holds a typed scope key under which an IFeiDigitalReceiptResponse is stored and looked up.
 */
package fei.pos.common;

import dtv.pos.framework.scope.ValueKey;

import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;

public class FeiValueKeys {
  public static final ValueKey<IFeiDigitalReceiptResponse> FEI_SERVICE_RESPONSE = new ValueKey<IFeiDigitalReceiptResponse>(
      IFeiDigitalReceiptResponse.class, "FEI_SERVICE_RESPONSE");

}
