package com.alvolio.tokenization.common;

/**
 * Base type for a tokenization gateway's reply; it keeps the request it answers.
 */
public abstract class TokenizationResponse {

    private TokenizationRequest _request;

    public TokenizationRequest getRequest() { return _request; }
    public TokenizationResponse setRequest(TokenizationRequest request) {
        _request = request;
        return this;
    }
    public abstract String getToken();
}
