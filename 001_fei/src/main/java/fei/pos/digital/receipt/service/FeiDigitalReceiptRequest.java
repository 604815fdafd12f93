/*
 * Mutable holder for the request text that the handler reads through getRequest and sends as the
 * JSON body.
 */
package fei.pos.digital.receipt.service;

/**
 * FEI_Digital Receipt
 * 
 */
public class FeiDigitalReceiptRequest implements IFeiDigitalReceiptRequest {
    
    private String _request;

    @Override
    public String getRequest() {
        return _request;
    }

    @Override
    public void setRequest(String argRequest) {
        _request = argRequest;
    }
}
