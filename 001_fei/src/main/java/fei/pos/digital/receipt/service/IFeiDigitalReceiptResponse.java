/*
 * Service response contract exposing the reply body text and an optional structured error.
 */
package fei.pos.digital.receipt.service;

import com.cyteria.receipts.ErrorResponse;

import dtv.service.req.IServiceResponse;

/**
 * FEI_Digital Receipt
 * 
 */
public interface IFeiDigitalReceiptResponse extends IServiceResponse {
    public String getResponse();

    public void setResponse(String argResponse);
    public void setErrorResponse(ErrorResponse argErrorResponse);
    public ErrorResponse getErrorResponse();
}
