/*
 * Wires dependency injection for MainNavigationActivity and the settings, account, content-card,
 * deals and other screens keyed in its map. The constructor gives each screen type a provider that
 * is tied to appComponent and to this object through selfRef. inject then fills the activity's
 * fields from appComponent and stores a DispatchingAndroidInjector from createInjector. That
 * dispatcher picks a provider by the exact class of the object being injected, asks it for a
 * factory, and runs the injector that the factory creates. appComponent is the single source of
 * app-wide objects for every injector made here.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector_Factory;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import com.alvolio.about.AboutFragment;
import com.alvolio.account.ContactInfoFragment;
import com.alvolio.account.CreateAccountFragment;
import com.alvolio.account.DisableAccountFragment;
import com.alvolio.account.FavoriteItemsFragment;
import com.alvolio.account.FingerPrintEnrollFragment;
import com.alvolio.account.ForgotPasswordFragment;
import com.alvolio.account.ProfileFollowUpFragment;
import com.alvolio.account.SecurityFragment;
import com.alvolio.account.ShowMySavingsFragment;
import com.alvolio.account.SummaryFragment;
import com.alvolio.account.UpdateFragment;
import com.alvolio.account.VerifyEmailFragment;
import com.alvolio.analytics.braze.ChallengesGuestFragment;
import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import com.alvolio.analytics.braze.LceContentCardsFragment;
import com.alvolio.checkout.CheckoutActivity;
import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.confirmorder.OrderConfirmationActivity;
import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.deals.DealsFragment;
import com.alvolio.allevex.AlleVexFragment;
import com.alvolio.legal.LegalFragment;
import com.alvolio.login.LoginFragment;
import com.alvolio.main.MainActivity;
import com.alvolio.main.ReorderGuestFragment;
import com.alvolio.navigation.MainNavigationActivity;
import com.alvolio.navigation.OrderFlowActivity;
import com.alvolio.orderdetails.OrderDetailActivity;
import com.alvolio.orderdetails.OrderHistoryActivity;
import com.alvolio.payment.PaymentActivity;
import com.alvolio.service.LogoutService;
import com.alvolio.settings.FeedbackHelpFragment;
import com.alvolio.settings.SwitchCountryFragment;
import com.alvolio.settings.UserSettingsFragment;
import com.alvolio.startup.StartUpActivity;
import com.alvolio.util.AppDiagnostics;
import com.alvolio.views.TosPpFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.debugsettings.DebugSettingsFragment;
import app.debugsettings.FrcDebugFragment;
import app.delivery2.DeliveryInstructionsFragment;
import app.galdera.GaldeRaFragment;
import draritia.ButtonViewModel;
import draritia.DrariTiaFragment;
import draritia.ServiceTypeBottomSheet;
import app.navigation.NavigationEvents;
import throbber.ThrobberDialogFragment;

public final class MainNavigationSubcomponent implements AndroidInjector {
  /**
   * Set first in the constructor, before any provider is created, and final, so every provider and
   * injector built from this object sees the same appComponent.
   */
  public final AppComponent appComponent;
  /**
   * Field initializers run before the constructor body, so selfRef already points at this object
   * when the constructor passes it to the providers. At that point the provider fields after the
   * one being built are still null.
   */
  public final MainNavigationSubcomponent selfRef = this;
  /** selfRef under the name that some factory providers read. */
  public final MainNavigationSubcomponent self = this;
  /**
   * The provider fields are public and non-final, and createInjector reads them each time it runs.
   * Replacing one after construction changes the maps built by later calls, but not dispatchers
   * already handed out.
   */
  public TosPpFragmentSubcomponentFactoryProvider tosPpProvider;
  public LegalFragmentSubcomponentFactoryProvider legalProvider;
  public AboutFragmentFactoryProvider aboutProvider;
  public DateTimeFactoryProvider debugSettingsProvider;
  /**
   * Fields typed Provider<Object> hold lambdas that build a new factory object on every get()
   * call.
   */
  public javax.inject.Provider<Object> frcDebugProvider;
  public javax.inject.Provider<Object> userSettingsProvider;
  public FeedbackHelpFactoryProvider feedbackHelpProvider;
  public LoginFactoryProvider loginProvider;
  public UpdateFactoryProvider updateProvider;
  public SummaryFragmentFactoryProvider summaryProvider;
  public javax.inject.Provider<Object> favoriteItemsProvider;
  public javax.inject.Provider<Object> alleVexProvider;
  public SecurityFactoryProvider securityProvider;
  public javax.inject.Provider<Object> fingerPrintEnrollProvider;
  public CreateAccountInjectorFactoryProvider createAccountProvider;
  public MainNavigationDisableAccountProvider disableAccountProvider;
  public ShowMySavingsFactoryProvider showMySavingsProvider;
  public ForgotPasswordFactoryProvider forgotPasswordProvider;
  public ContactInfoFragmentSubcomponentFactoryProvider contactInfoProvider;
  public VerifyEmailInjectorFactoryProvider verifyEmailProvider;
  public ProfileFollowUpFragmentInjectorFactoryProvider profileFollowUpProvider;
  public SwitchCountryFragmentSubcomponentFactoryProvider switchCountryProvider;
  public javax.inject.Provider<Object> drariTiaProvider;
  public javax.inject.Provider<Object> serviceTypeProvider;
  public ClassicContentCardsChildFactoryProvider classicContentCardsProvider;
  public DealsFragmentSubcomponentBuilderProvider dealsProvider;
  public DeliveryInstructionsFragmentSubcomponentFactoryProvider deliveryInstructionsProvider;
  public javax.inject.Provider<Object> galdeRaProvider;
  public javax.inject.Provider<Object> buttonViewModelProvider;
  public javax.inject.Provider<Object> challengesGuestProvider;
  public javax.inject.Provider<Object> reorderGuestProvider;
  public LceContentCardsFactoryProvider lceContentCardsProvider;
  public MainNavigationSubcomponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.tosPpProvider = new TosPpFragmentSubcomponentFactoryProvider(selfRef);
    this.legalProvider = new LegalFragmentSubcomponentFactoryProvider(selfRef);
    this.aboutProvider = new AboutFragmentFactoryProvider(selfRef);
    this.debugSettingsProvider = new DateTimeFactoryProvider(selfRef);
    // The lambdas capture this object and read appComponent only when get() runs, so nothing is
    // built for these screens until a dispatcher asks.
    this.frcDebugProvider = () -> new FrcDebugFactoryBuilder(appComponent, selfRef);
    this.userSettingsProvider = () -> new UserSettingsFragmentSubcomponentFactory(appComponent, selfRef);
    this.feedbackHelpProvider = new FeedbackHelpFactoryProvider(selfRef);
    this.loginProvider = new LoginFactoryProvider(selfRef);
    this.updateProvider = new UpdateFactoryProvider(selfRef);
    this.summaryProvider = new SummaryFragmentFactoryProvider(selfRef);
    this.favoriteItemsProvider = () -> new FavoriteItemsFragmentInjectorFactory(appComponent, selfRef);
    this.alleVexProvider = () -> new AlleVexFragmentInjectorFactory(appComponent, selfRef);
    this.securityProvider = new SecurityFactoryProvider(selfRef);
    // Two-level lambda: the provider yields a factory, and that factory ignores the fragment it is
    // given and returns a new FingerPrintEnrollFragmentMembersInjector on each create.
    this.fingerPrintEnrollProvider = () -> (AndroidInjector.Factory<Object>) instance -> new FingerPrintEnrollFragmentMembersInjector(appComponent, selfRef);
    this.createAccountProvider = new CreateAccountInjectorFactoryProvider(selfRef);
    this.disableAccountProvider = new MainNavigationDisableAccountProvider(selfRef);
    this.showMySavingsProvider = new ShowMySavingsFactoryProvider(selfRef);
    this.forgotPasswordProvider = new ForgotPasswordFactoryProvider(selfRef);
    this.contactInfoProvider = new ContactInfoFragmentSubcomponentFactoryProvider(selfRef);
    this.verifyEmailProvider = new VerifyEmailInjectorFactoryProvider(selfRef);
    this.profileFollowUpProvider = new ProfileFollowUpFragmentInjectorFactoryProvider(selfRef);
    this.switchCountryProvider = new SwitchCountryFragmentSubcomponentFactoryProvider(selfRef);
    // DrariTiaFragment's entry has the same two-level shape and builds a SpecialsFragmentInjector
    // from appComponent and selfRef on each create.
    this.drariTiaProvider = () -> (AndroidInjector.Factory<Object>) instance -> new SpecialsFragmentInjector(appComponent, selfRef);
    this.serviceTypeProvider = () -> new ServiceTypeBottomSheetFactoryBuilder(appComponent, selfRef);
    this.classicContentCardsProvider = new ClassicContentCardsChildFactoryProvider(selfRef);
    this.dealsProvider = new DealsFragmentSubcomponentBuilderProvider(selfRef);
    this.deliveryInstructionsProvider = new DeliveryInstructionsFragmentSubcomponentFactoryProvider(selfRef);
    this.galdeRaProvider = () -> new MainNavigationGaldeRaFragmentInjectorFactory(appComponent, selfRef);
    this.buttonViewModelProvider = () -> new ButtonViewModelSubcomponentFactory(appComponent, selfRef);
    this.challengesGuestProvider = () -> new ChallengesGuestFragmentInjectorFactory(appComponent, selfRef);
    this.reorderGuestProvider = () -> new ReorderGuestInjectorFactory(appComponent, selfRef);
    this.lceContentCardsProvider = new LceContentCardsFactoryProvider(selfRef);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException unless the instance is a MainNavigationActivity, in which
    // case none of the fields below are set.
    MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) instance;
    mainNavigationActivity.connectivityHelper = appComponent.stateProvider.get();
    mainNavigationActivity.firebaseAnalyticsUtil = appComponent.getSessionTracker();
    // sharedPrefsProvider.get() is called here and again for AppDiagnostics. Whether both calls
    // return the same object depends on how that provider is scoped.
    mainNavigationActivity.sharedPreferencesHelper = appComponent.sharedPrefsProvider.get();
    mainNavigationActivity.ralreLio = appComponent.buildSettingsManager();
    // A new AppDiagnostics is built on every inject call instead of being taken from a provider.
    mainNavigationActivity.flipFoldUtil = new AppDiagnostics(appComponent.sharedPrefsProvider.get(), appComponent.deviceProvider.get());
    mainNavigationActivity.appMarketplace = appComponent.getResourceHelper();
    // Builds a fresh 46-entry dispatcher on every inject. It shares the provider fields with any
    // other dispatcher that createInjector returns.
    mainNavigationActivity.dispatchingAndroidInjector = createInjector();
    mainNavigationActivity.viewModelFactory = appComponent.resourceProvider.get();
    mainNavigationActivity.accountUtil = appComponent.appHandler.get();
    // The getClass() result is discarded. The call only makes inject throw NullPointerException if
    // appComponent.appModule is null.
    appComponent.appModule.getClass();
    NavigationEvents navigationEvents = NavigationEvents.INSTANCE;
    // Dagger's checkNotNull throws NullPointerException if INSTANCE is null, so navigationState is
    // never assigned null here.
    Preconditions.checkNotNull(navigationEvents);
    mainNavigationActivity.navigationState = navigationEvents;
    mainNavigationActivity.firebaseRemoteConfigHelper = appComponent.getApiClient();
  }

  // Maps every injectable class to the factory that builds its injector.
  /** createInjector under the name that some fragment injectors call. */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // Each call returns a new dispatcher over a new map, equivalent to one from createInjector at
    // the same moment.
    return createInjector();
  }

  /**
   * Dagger's DispatchingAndroidInjector looks an instance up by its exact runtime class, so a
   * subclass does not match its parent's entry. It gets the factory from the mapped provider,
   * creates an injector and calls inject. A class absent from the map makes inject throw
   * IllegalArgumentException.
   */
  public final DispatchingAndroidInjector<Object> createInjector() {
    // The expected size of 46 matches the 46 put calls below. It only presizes the builder, so
    // adding or removing entries still works.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(46);
    Class<ThrobberDialogFragment> throbberDialogFragmentClass = ThrobberDialogFragment.class;
    // The first 14 entries reuse values held by appComponent for ThrobberDialogFragment, the
    // activities and LogoutService, so this dispatcher can handle those classes as well.
    builder.put(throbberDialogFragmentClass, appComponent.baseActivityInjector);
    builder.put(MainActivity.class, appComponent.mainActivityInjector);
    builder.put(MainNavigationActivity.class, appComponent.mainNavigationInjector);
    builder.put(StartUpActivity.class, appComponent.startUpInjector);
    builder.put(PaymentActivity.class, appComponent.paymentInjector);
    builder.put(OrderConfirmationActivity.class, appComponent.orderConfirmationInjector);
    builder.put(CheckoutActivity.class, appComponent.checkoutInjector);
    builder.put(OrderHistoryActivity.class, appComponent.orderHistoryInjector);
    builder.put(CustomBuilderActivity.class, appComponent.customBuilderInjector);
    builder.put(OrderDetailActivity.class, appComponent.orderDetailInjector);
    builder.put(CustomUIPickerActivity.class, appComponent.customUiPickerInjector);
    builder.put(DeepLinkActivity.class, appComponent.deepLinkInjector);
    builder.put(OrderFlowActivity.class, appComponent.orderFlowInjector);
    builder.put(LogoutService.class, appComponent.logoutServiceInjector);
    // From here on, entries come from this object's provider fields, read at the moment of this
    // call.
    builder.put(TosPpFragment.class, tosPpProvider);
    builder.put(LegalFragment.class, legalProvider);
    builder.put(AboutFragment.class, aboutProvider);
    builder.put(DebugSettingsFragment.class, debugSettingsProvider);
    builder.put(FrcDebugFragment.class, frcDebugProvider);
    builder.put(UserSettingsFragment.class, userSettingsProvider);
    builder.put(FeedbackHelpFragment.class, feedbackHelpProvider);
    builder.put(LoginFragment.class, loginProvider);
    builder.put(UpdateFragment.class, updateProvider);
    builder.put(SummaryFragment.class, summaryProvider);
    builder.put(FavoriteItemsFragment.class, favoriteItemsProvider);
    builder.put(AlleVexFragment.class, alleVexProvider);
    builder.put(SecurityFragment.class, securityProvider);
    builder.put(FingerPrintEnrollFragment.class, fingerPrintEnrollProvider);
    builder.put(CreateAccountFragment.class, createAccountProvider);
    builder.put(DisableAccountFragment.class, disableAccountProvider);
    builder.put(ShowMySavingsFragment.class, showMySavingsProvider);
    builder.put(ForgotPasswordFragment.class, forgotPasswordProvider);
    builder.put(ContactInfoFragment.class, contactInfoProvider);
    builder.put(VerifyEmailFragment.class, verifyEmailProvider);
    builder.put(ProfileFollowUpFragment.class, profileFollowUpProvider);
    builder.put(SwitchCountryFragment.class, switchCountryProvider);
    builder.put(DrariTiaFragment.class, drariTiaProvider);
    builder.put(ServiceTypeBottomSheet.class, serviceTypeProvider);
    builder.put(ClassicContentCardsFragment.class, classicContentCardsProvider);
    builder.put(DealsFragment.class, dealsProvider);
    builder.put(DeliveryInstructionsFragment.class, deliveryInstructionsProvider);
    builder.put(GaldeRaFragment.class, galdeRaProvider);
    builder.put(ButtonViewModel.class, buttonViewModelProvider);
    builder.put(ChallengesGuestFragment.class, challengesGuestProvider);
    builder.put(ReorderGuestFragment.class, reorderGuestProvider);
    builder.put(LceContentCardsFragment.class, lceContentCardsProvider);
    // build() throws IllegalArgumentException if any class was put twice, so each class may appear
    // only once in the list above.
    ImmutableMap injectorFactories = builder.build();
    // The second map holds factories keyed by class name string. It is empty because every entry
    // here is keyed by Class.
    ImmutableMap emptyMap = ImmutableMap.of();
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }
}
