/*
 * Mutable holder for the reply body text and an optional ErrorResponse; the handler fills only the
 * body text.
 */
package fei.pos.digital.receipt.service;

import com.cyteria.receipts.ErrorResponse;

/**
 * FEI_Digital Receipt
 * 
 */
public class FeiDigitalReceiptResponse implements IFeiDigitalReceiptResponse {
    
    private String _response;
    /**
     * Stays null unless a caller sets it.
     */
    private ErrorResponse _errorResponse;
    @Override
    public void setResponse(String argResponse) {
        _response = argResponse;
    }

    @Override
    public String getResponse() {
        return _response;
    }
    @Override
    public void setErrorResponse(ErrorResponse argErrorResponse) {
        _errorResponse = argErrorResponse;
    }

    @Override
    public ErrorResponse getErrorResponse() {
        return _errorResponse;
    }
}
