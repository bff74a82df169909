/*
 * Factory that, for a ThrobberDialogFragment, returns a new ThrobberDialogMembersInjector built
 * from appComponent on each create call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import throbber.ThrobberDialogFragment;

public final class ThrobberDialogFragmentChildFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public ThrobberDialogFragmentChildFactory(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast and the getClass() call throw for a null argument or one that is not a
   * ThrobberDialogFragment.
   */
  @Override
  public final AndroidInjector create(Object throbberDialogFragment) {
    ((ThrobberDialogFragment) throbberDialogFragment).getClass();
    return new ThrobberDialogMembersInjector(appComponent);
  }
}
