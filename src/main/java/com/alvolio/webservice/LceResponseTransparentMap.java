/*
 * Returns each validated body unchanged, passing null through for code 600.
 */
package com.alvolio.webservice;

public class LceResponseTransparentMap extends LceResponseMap<LceResponse, LceResponse> {

    @Override
    public LceResponse map(LceResponse resp) {
        return resp;
    }
}
