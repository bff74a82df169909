/*
 * Dagger factory for TokenizationViewModel. create returns one shared factory, and get,
 * provideInstance and newTokenizationViewModel each construct a new view model that takes no
 * dependencies.
 */
package com.alvolio.tokenization;

import dagger.internal.Factory;

public final class TokenizationViewModel_Factory implements Factory<TokenizationViewModel> {
  private static final TokenizationViewModel_Factory INSTANCE = new TokenizationViewModel_Factory();

  public static TokenizationViewModel_Factory create() {
    return INSTANCE;
  }

  @Override
  public final TokenizationViewModel get() {
    return provideInstance();
  }

  public static TokenizationViewModel provideInstance() {
    return new TokenizationViewModel();
  }

  public static TokenizationViewModel newTokenizationViewModel() {
    return new TokenizationViewModel();
  }
}
