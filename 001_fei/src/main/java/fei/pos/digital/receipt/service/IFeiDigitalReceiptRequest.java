/*
 * Service request contract that carries one request string to the handler.
 */
package fei.pos.digital.receipt.service;

import dtv.service.req.IServiceRequest;

/**
 * FEI_Digital Receipt
 * 
 */
public interface IFeiDigitalReceiptRequest extends IServiceRequest {

    public String getRequest();

    public void setRequest(String argRequest);
}
