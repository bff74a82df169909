package com.alvolio.tokenization.common;

/**
 * Base type for the card data sent to a tokenization gateway.
 */
public abstract class TokenizationRequest {}
