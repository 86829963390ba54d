/*
 * Assembles the application's object graph by hand, in Dagger/Hilt style. AppComponentBuilder
 * supplies the two modules, and initialize wraps one SwitchingProvider per singleton in
 * DoubleCheck. Nothing is built until a provider's first get(); after that the same instance is
 * returned for this component's lifetime. Analytics classes and converters have no provider field,
 * so private helpers rebuild them on each call. Nested classes form the lower scopes: an
 * activity-retained component holding three shared navigation objects, components that set fields
 * on activities, fragments, views and services, and a ViewModel component whose providers
 * construct a new ViewModel on every get().
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.analytics.AnalyticsManager;
import app.analytics.IndustryAnalytics;
import app.analytics.InterviewAnalytics;
import app.analytics.NewsAnalytics;
import app.analytics.OfferAnalytics;
import app.analytics.PerfectMatchAnalytics;
import app.analytics.ProfileAnalytics;
import app.analytics.SearchAnalytics;
import app.analytics.TemplateAnalytics;
import app.analytics.WinsAnalytics;
import app.converters.CoverMapper;
import app.converters.ExpertMapper;
import app.converters.HomeConverter;
import app.converters.HomeNewsConverter;
import app.converters.IndustriesConverter;
import app.converters.InterviewMapper;
import app.converters.OfferConverter;
import app.converters.ProfileConverter;
import app.converters.SearchResultConverter;
import app.converters.SectorItems;
import app.converters.StoryConverter;
import app.converters.TaxonomyMapper;
import app.converters.WinMapper;
import app.core.ui.AuthNavigator;
import app.core.ui.ErrorSnackBar;
import app.core.ui.ErrorSnackbarPresenter;
import app.core.ui.UserManager;
import app.core.ui.UserManagerImpl;
import app.coroutines.AppModule;
import app.coroutines.AuthApiProvider;
import app.coroutines.CoroutineScopeProvider;
import app.coroutines.GportApiProvider;
import app.coroutines.InterceptedOkHttpClientProvider;
import app.coroutines.InterceptorProvider;
import app.coroutines.MainApiProvider;
import app.coroutines.OkHttpClientProvider;
import app.coroutines.ServiceProvider;
import app.cxo.CxONavController;
import app.datacache.locale.LocaleDataCache;
import app.datacache.locale.LocaleDataCacheImpl;
import app.favorite.FavoriteConverter;
import app.favorite.FavoriteManager;
import app.favorite.crypto.EncryptedStore;
import app.favorite.crypto.FavoriteDataBase;
import app.favorite.folder2.BottomSheetManager;
import app.ixvenia.ui.PageDirectionTracker;
import app.main.nav.NavViewModel;
import app.news.NewsDataBase;
import app.news.NewsManager;
import app.offer.story.OfferFavoriteManager;
import app.offer.suboffer.OfferNavigator;
import app.repository.AuthRepository;
import app.repository.ExpertRepository;
import app.repository.FavoriteRepository;
import app.repository.GportRepository;
import app.repository.IndustriesRepository;
import app.repository.NewsRepository;
import app.repository.OfferRepository;
import app.repository.PerfectMatchRepository;
import app.repository.ProfileRepository;
import app.repository.SearchRepository;
import app.repository.ShowAllRepository;
import app.repository.TopicRepository;
import app.repository.WinRepository;
import app.ui.util.OpenDatesGenerator;
import com.capgemini.oscar.api.api.AuthApi;
import com.capgemini.oscar.api.api.GportApi;
import com.capgemini.oscar.api.api.MainApi;
import com.capgemini.oscar.application.MainApplication;
import com.capgemini.oscar.core.media.AudioManager;
import com.capgemini.oscar.core.media.AudioService;
import com.capgemini.oscar.screens.search.OscarSpeechRecognizer;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import sector.storage.SectorDataBase;
import sector.storage.SectorManager;

/**
 * Hilt component graph of the application: one provider per scoped binding, subcomponents as
 * inner classes. BaseApplication builds it through newComponent().
 */
public final class AppComponent extends ViewComponent implements app.di.core.CoreComponent {
  /**
   * Source of the Context or Application passed to UserManagerImpl, AudioManager, EncryptedStore,
   * the three databases, the speech recognizers and the ViewModel factory.
   */
  private final ApplicationContextModule applicationContextModule;
  /**
   * Handed to the static provider helpers that produce Moshi, the interceptor, both OkHttp clients
   * and the three API interfaces.
   */
  private final AppModule appModule;
  /**
   * Shared by all nine analytics helpers below; each helper wraps this one manager in a new
   * analytics object.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;
  private Provider<LocaleDataCache> localeDataCacheProvider;
  private Provider<UserManager> userManagerProvider;
  /**
   * The graph's one Moshi, used by FavoriteConverter and FavoriteDataBase.
   */
  private Provider<Moshi> moshiProvider;
  /**
   * The base client with only the interceptor. The auth API, the main and gport APIs and the
   * authenticating client are all built from this one cached instance.
   */
  private Provider<OkHttpClient> interceptedOkHttpClientProvider;
  private Provider<AuthApi> authApiProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<MainApi> mainApiProvider;
  private Provider<GportApi> gportApiProvider;
  /**
   * The client returned by getHttpClient, built from the intercepted client together with
   * AuthRepository.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  /**
   * This field and the next two are passed to each of the 56 ViewModels built in ViewModelCImpl,
   * so one snackbar, one presenter and one AuthNavigator serve them all.
   */
  private Provider<ErrorSnackBar> errorSnackBarProvider;
  private Provider<ErrorSnackbarPresenter> errorSnackbarPresenterProvider;
  private Provider<AuthNavigator> authNavigatorProvider;
  /**
   * Taken by each of the three databases below, so it is built before whichever database is
   * requested first.
   */
  private Provider<EncryptedStore> encryptedStoreProvider;
  private Provider<NewsDataBase> newsDataBaseProvider;
  private Provider<NewsManager> newsManagerProvider;
  private Provider<FavoriteDataBase> favoriteDataBaseProvider;
  /**
   * Built on MainApi, so its first get() also builds the authenticated network chain.
   */
  private Provider<FavoriteRepository> favoriteRepositoryProvider;
  private Provider<FavoriteManager> favoriteManagerProvider;
  private Provider<SectorDataBase> sectorDataBaseProvider;
  private Provider<SectorManager> sectorManagerProvider;
  /**
   * Wraps FavoriteManager; OfferFavoriteManager in turn wraps this one.
   */
  private Provider<BottomSheetManager> bottomSheetManagerProvider;
  private Provider<OfferFavoriteManager> offerFavoriteManagerProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<IndustriesRepository> industriesRepositoryProvider;
  private Provider<ShowAllRepository> showAllRepositoryProvider;
  private Provider<WinRepository> winRepositoryProvider;
  private Provider<OfferRepository> offerRepositoryProvider;
  private Provider<TopicRepository> topicRepositoryProvider;
  private Provider<ExpertRepository> expertRepositoryProvider;
  private Provider<NewsRepository> newsRepositoryProvider;
  private Provider<PerfectMatchRepository> perfectMatchRepositoryProvider;
  private Provider<SearchRepository> searchRepositoryProvider;
  private Provider<GportRepository> gportRepositoryProvider;
  private Provider<AudioManager> audioManagerProvider;
  /**
   * Handed to each Snack view attached through ViewCImpl.
   */
  private Provider<PageDirectionTracker> pageDirectionTrackerProvider;

  /**
   * Only stores the modules and creates provider wrappers. No dependency is constructed until
   * something calls get().
   */
  private AppComponent(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    this.appModule = appModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    initialize();
  }

  /**
   * Entry point for building the graph; the builder's build() throws if no
   * ApplicationContextModule was given.
   */
  public static AppComponentBuilder newComponent() {
    return new AppComponentBuilder();
  }

  /**
   * Each call builds a new OfferAnalytics; only the AnalyticsManager inside it is shared across
   * calls.
   */
  private OfferAnalytics offerAnalytics() {
    return new OfferAnalytics(analyticsManagerProvider.get());
  }

  private ProfileAnalytics profileAnalytics() {
    return new ProfileAnalytics(analyticsManagerProvider.get());
  }

  /**
   * Returned fresh by getRepositoryProvider and used by MainCxOViewModel, the podcast player, the
   * interview screens, the CxO detail fragment and several activities. No two of these calls share
   * an instance.
   */
  private InterviewAnalytics interviewAnalytics() {
    return new InterviewAnalytics(analyticsManagerProvider.get());
  }

  /**
   * A new IndustryAnalytics per call. It goes to the CxO profile screens, MainActivity, industry
   * fragments, LandeVio and the industry detail view.
   */
  private IndustryAnalytics industryAnalytics() {
    return new IndustryAnalytics(analyticsManagerProvider.get());
  }

  /**
   * A new SearchAnalytics per call, also exposed through getUserRepository at both component
   * levels.
   */
  private SearchAnalytics searchAnalytics() {
    return new SearchAnalytics(analyticsManagerProvider.get());
  }

  private PerfectMatchAnalytics perfectMatchAnalytics() {
    return new PerfectMatchAnalytics(analyticsManagerProvider.get());
  }

  /**
   * The only analytics helper that also takes the UserManager. Its first call can therefore build
   * UserManagerImpl together with its locale cache and analytics manager.
   */
  private NewsAnalytics newsAnalytics() {
    return new NewsAnalytics(analyticsManagerProvider.get(), userManagerProvider.get());
  }

  private WinsAnalytics winsAnalytics() {
    return new WinsAnalytics(analyticsManagerProvider.get());
  }

  /**
   * Reached only through getScreenRepository.
   */
  private TemplateAnalytics templateAnalytics() {
    return new TemplateAnalytics(analyticsManagerProvider.get());
  }

  /**
   * A new ExpertMapper, each with its own OpenDatesGenerator.
   */
  private ExpertMapper expertMapper() {
    return new ExpertMapper(new OpenDatesGenerator());
  }

  /**
   * Builds a fresh SectorItems and a fresh ExpertMapper on each call.
   */
  private OfferConverter offerConverter() {
    return new OfferConverter(new SectorItems(), expertMapper());
  }

  /**
   * A new InterviewMapper with its own SectorItems; used by industriesConverter and by the two CxO
   * ViewModels.
   */
  private InterviewMapper interviewMapper() {
    return new InterviewMapper(new SectorItems());
  }

  /**
   * Pulls the shared UserManager and NewsManager. The first NewsManager request also builds
   * NewsDataBase and EncryptedStore through their providers.
   */
  private HomeNewsConverter homeNewsConverter() {
    return new HomeNewsConverter(userManagerProvider.get(), new SectorItems(), newsManagerProvider.get());
  }

  /**
   * Reaches the news stack through homeNewsConverter, so creating a FavoriteConverter forces
   * NewsManager into existence first.
   */
  private FavoriteConverter favoriteConverter() {
    return new FavoriteConverter(moshiProvider.get(), errorSnackBarProvider.get(), homeNewsConverter());
  }

  /**
   * A new SearchResultConverter with its own SectorItems, ExpertMapper and OpenDatesGenerator;
   * CoverMapper and the search ViewModels each receive one.
   */
  private SearchResultConverter searchResultConverter() {
    return new SearchResultConverter(new SectorItems(), expertMapper(), new OpenDatesGenerator());
  }

  /**
   * One call builds many objects. It makes a HomeNewsConverter and two separate ExpertMappers, one
   * here and one inside offerConverter. It also makes four SectorItems: one direct, and one each
   * in offerConverter, interviewMapper and homeNewsConverter.
   */
  private IndustriesConverter industriesConverter() {
    return new IndustriesConverter(homeNewsConverter(), expertMapper(), offerConverter(), new SectorItems(), interviewMapper());
  }

  /**
   * Shares no converter with earlier calls; only the singletons reached through homeNewsConverter
   * are shared.
   */
  private HomeConverter homeConverter() {
    return new HomeConverter(new SectorItems(), offerConverter(), homeNewsConverter());
  }

  /**
   * Each id must match the case with the same number in the SwitchingProvider at the end of this
   * class. DoubleCheck caches the first value, so each of these 36 bindings is built at most once
   * per component. Assignment order does not matter because creation is deferred. Every field must
   * be set before any get(), which holds because the constructor calls this last.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(0));
    this.localeDataCacheProvider = DoubleCheck.provider(new SwitchingProvider<LocaleDataCache>(1));
    this.userManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(2));
    this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(3));
    this.interceptedOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(4));
    this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(5));
    // A worked chain: mainApiProvider.get() first builds the intercepted client (id 4), then
    // AuthRepository (id 6). AuthRepository needs AuthApi (id 5) on that same cached client and
    // UserManager (id 2). UserManager in turn needs the locale cache (id 1) and AnalyticsManager
    // (id 0).
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(6));
    this.mainApiProvider = DoubleCheck.provider(new SwitchingProvider<MainApi>(7));
    this.gportApiProvider = DoubleCheck.provider(new SwitchingProvider<GportApi>(8));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(9));
    this.errorSnackBarProvider = DoubleCheck.provider(new SwitchingProvider<ErrorSnackBar>(10));
    this.errorSnackbarPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ErrorSnackbarPresenter>(11));
    this.authNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthNavigator>(12));
    this.encryptedStoreProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedStore>(13));
    this.newsDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<NewsDataBase>(14));
    this.newsManagerProvider = DoubleCheck.provider(new SwitchingProvider<NewsManager>(15));
    this.favoriteDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteDataBase>(16));
    this.favoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepository>(17));
    this.favoriteManagerProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteManager>(18));
    this.sectorDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<SectorDataBase>(19));
    this.sectorManagerProvider = DoubleCheck.provider(new SwitchingProvider<SectorManager>(20));
    this.bottomSheetManagerProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetManager>(21));
    this.offerFavoriteManagerProvider = DoubleCheck.provider(new SwitchingProvider<OfferFavoriteManager>(22));
    this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(23));
    this.industriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IndustriesRepository>(24));
    this.showAllRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShowAllRepository>(25));
    this.winRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WinRepository>(26));
    this.offerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OfferRepository>(27));
    this.topicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TopicRepository>(28));
    this.expertRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExpertRepository>(29));
    this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(30));
    this.perfectMatchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PerfectMatchRepository>(31));
    this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(32));
    this.gportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GportRepository>(33));
    this.audioManagerProvider = DoubleCheck.provider(new SwitchingProvider<AudioManager>(34));
    this.pageDirectionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<PageDirectionTracker>(35));
  }

  /**
   * Hands the application the singleton UserManager; this call builds UserManagerImpl,
   * LocaleDataCacheImpl and AnalyticsManager if they do not exist yet.
   */
  @Override
  public void inject(MainApplication application) {
    ApplicationBinder.bindComponent(application, userManagerProvider.get());
  }

  /**
   * Returns a newly built InterviewAnalytics on each call.
   */
  @Override
  public InterviewAnalytics getRepositoryProvider() {
    return interviewAnalytics();
  }

  /**
   * Returns the shared LocaleDataCacheImpl, the same instance given to UserManagerImpl, the
   * repositories and many ViewModels.
   */
  @Override
  public LocaleDataCache getLogger() {
    return localeDataCacheProvider.get();
  }

  /**
   * The same presenter instance that each ViewModel receives.
   */
  @Override
  public ErrorSnackbarPresenter getErrorHandler() {
    return errorSnackbarPresenterProvider.get();
  }

  @Override
  public ErrorSnackBar getMessageHandler() {
    return errorSnackBarProvider.get();
  }

  /**
   * Returns the authenticating client built for id 9, not the intercepted base client.
   */
  @Override
  public OkHttpClient getHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public AnalyticsManager getSettingsProvider() {
    return analyticsManagerProvider.get();
  }

  /**
   * This accessor and the next six return shared repository singletons. Each of the seven is built
   * on MainApi, so the first call builds the authenticated network chain.
   */
  @Override
  public IndustriesRepository getDatabase() {
    return industriesRepositoryProvider.get();
  }

  @Override
  public ShowAllRepository getLocalStore() {
    return showAllRepositoryProvider.get();
  }

  @Override
  public WinRepository getRemoteStore() {
    return winRepositoryProvider.get();
  }

  @Override
  public OfferRepository getCacheStore() {
    return offerRepositoryProvider.get();
  }

  @Override
  public TopicRepository getDao() {
    return topicRepositoryProvider.get();
  }

  @Override
  public ExpertRepository getSyncManager() {
    return expertRepositoryProvider.get();
  }

  @Override
  public NewsRepository getPreferenceStore() {
    return newsRepositoryProvider.get();
  }

  /**
   * Builds a new StoryConverter, with its own ExpertMapper, on each call.
   */
  @Override
  public StoryConverter getTokenStore() {
    return new StoryConverter(expertMapper());
  }

  /**
   * A new SectorItems on each call; nothing is cached.
   */
  @Override
  public SectorItems getCredentialStore() {
    return new SectorItems();
  }

  /**
   * getProfileRepository, loggahNews, getNavigationProvider and getSessionStore each return a new
   * NewsAnalytics per call, so no two calls give the same object.
   */
  @Override
  public NewsAnalytics getProfileRepository() {
    return newsAnalytics();
  }

  @Override
  public NewsAnalytics loggahNews() {
    return newsAnalytics();
  }

  /**
   * The BottomSheetManager singleton; its first request builds FavoriteManager, the favorites
   * database and FavoriteRepository.
   */
  @Override
  public BottomSheetManager getProfileService() {
    return bottomSheetManagerProvider.get();
  }

  /**
   * The AudioManager singleton, the same one given to the draggable player button and the podcast
   * player fragment.
   */
  @Override
  public AudioManager getAudioManager() {
    return audioManagerProvider.get();
  }

  @Override
  public NewsAnalytics getNavigationProvider() {
    return newsAnalytics();
  }

  @Override
  public PageDirectionTracker getScreenStore() {
    return pageDirectionTrackerProvider.get();
  }

  @Override
  public TemplateAnalytics getScreenRepository() {
    return templateAnalytics();
  }

  @Override
  public OfferFavoriteManager getScreenService() {
    // The OfferFavoriteManager singleton. Its first request builds BottomSheetManager and, through
    // it, FavoriteManager with the favorites database.
    return offerFavoriteManagerProvider.get();
  }

  @Override
  public UserManager getSessionService() {
    return userManagerProvider.get();
  }

  @Override
  public OfferAnalytics getSettingsStore() {
    return offerAnalytics();
  }

  @Override
  public NewsAnalytics getSessionStore() {
    return newsAnalytics();
  }

  @Override
  public SearchAnalytics getUserRepository() {
    return searchAnalytics();
  }

  @Override
  public OfferNavigator getApiClient() {
    // At this level each call creates a new OfferNavigator. The activity component's getApiClient
    // instead returns the one retained for that activity.
    return new OfferNavigator();
  }

  /**
   * Each builder makes a separate ActivityRetainedCImpl, so each retained scope gets its own
   * NavViewModel, OfferNavigator and CxONavController.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * appModule is optional and defaults to a new AppModule in build(); applicationContextModule is
   * required.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;
    private ApplicationContextModule applicationContextModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      // A null module is rejected immediately with a NullPointerException, not at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder applicationModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException when applicationModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(appModule, applicationContextModule);
    }
  }

  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public CoreComponent build() {
      // Needs no seed value; all of its state comes from the providers it creates.
      return new ActivityRetainedCImpl();
    }
  }

  private final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // The service must be set before build(), or checkBuilderRequirement throws.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  private final class ServiceCImpl extends FragmentComponent {
    @Override
    public void inject(AudioService audioService) {
    }

    @Override
    public void inject(com.capgemini.oscar.core.notifications.OscarFirebaseMessagingService service) {
      // The messaging service receives the shared UserManager through a static field setter.
      app.injection.messaging.MessagingFieldSetters.setDelegate(service, userManagerProvider.get());
    }
  }

  /**
   * Activity-retained scope. Its three navigation objects are shared by one activity, that
   * activity's fragments and the ViewModels built beneath it.
   */
  private final class ActivityRetainedCImpl extends CoreComponent {
    @SuppressWarnings("rawtypes")
    private Provider lifecycleProvider;
    private Provider<NavViewModel> navViewModelProvider;
    private Provider<OfferNavigator> offerNavigatorProvider;
    private Provider<CxONavController> cxONavControllerProvider;

    private ActivityRetainedCImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps one lifecycle object per retained component.
      this.lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
      // Inside this class, SwitchingProvider names the nested class declared below, not the outer
      // one. So id 0 here means NavViewModel, not AnalyticsManager.
      this.navViewModelProvider = DoubleCheck.provider(new SwitchingProvider<NavViewModel>(0));
      this.offerNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<OfferNavigator>(1));
      this.cxONavControllerProvider = DoubleCheck.provider(new SwitchingProvider<CxONavController>(2));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cast needed because lifecycleProvider is a raw Provider.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * The 56 class-name keys that Hilt's ViewModel factory checks before it looks a ViewModel up
     * in getHiltViewModelMap. Each key needs a matching map entry, and the capacity 56 equals the
     * number of add calls. The nine literal strings must equal their ViewModel's full class name
     * exactly.
     */
    private Set<String> viewModelKeys() {
      return SetBuilder.<String>newSetBuilder(56)
          .add(app.auth.guest.GuestViewModelKey.getViewModelKey())
          .add(app.auth.sso.AuthViewModelKey.getViewModelKey())
          .add(app.favorite.sheet.BottomSheetViewModelKey.getViewModelKey())
          .add(app.cover.CoverViewModelKey.provide())
          .add(app.cover.GuestCoverViewModelKey.provide())
          .add(app.cover.rating.StoryRatingViewModelKey.provide())
          .add(app.aldara.AldaRaViewModelKey.provide())
          .add(app.screens.expert.booking.BookingViewModelKeyProvider.getViewModelKey())
          .add(app.screens.expert.booking.calendar.BookingCalendarActivityViewModelKeyProvider.getViewModelKey())
          .add(app.screens.expert.booking.calendar.BookingCalendarViewModelKeyProvider.getViewModelKey())
          .add(app.favorite.detail.DetailFolderViewModelKey.getViewModelKey())
          .add(app.imperative.sheet.ImperativeViewModelKey.getViewModelKey())
          .add(app.industry.usecase.IndustryUseCaseViewModelKeyProvider.getViewModelKey())
          .add(app.industry.usecase.showmore.ShowMoreUseCasesViewModelKeyProvider.getViewModelKey())
          .add(app.interview.detail.InterviewViewModelKeyProvider.getViewModelKey())
          .add(app.main.industry.MainIndustryViewModelNameProvider.provide())
          .add(app.screens.main.news2.MainNewsViewModelKeyProvider.getViewModelKey())
          .add(app.news.showmore.category.ShowMoreCategoryViewModelKeyProvider.getViewModelKey())
          .add(app.news.folder.content.ShowFolderNewsContentViewModelKeyProvider.getViewModelKey())
          .add(app.offer.sector.BottomSheetSectorViewModelProvider.viewModelKey())
          .add(app.main.groupoffers.GroupOfferViewModelProvider.viewModelKey())
          .add(app.offer.suboffer.list.SubOfferViewModelProvider.viewModelKey())
          .add(screens.news.external.ExternalNewsViewModelProvider.viewModelKey())
          .add(app.news.model.SimpleNewsViewModelKeyProvider.getViewModelKey())
          .add(app.offer.story.OfferViewModelKeyProvider.getViewModelKey())
          .add(app.onboarding.sectors.OnBoardingViewModelKeyProvider.getViewModelKey())
          .add(app.onboarding.sector.SectorViewModelKey.viewModelKey())
          .add(app.landevio.LandeVioViewModelKey.viewModelKey())
          .add(app.perfectmatch.PerfectMatchViewModelKey.viewModelKey())
          .add(app.perfectmatch.client.ui.ClientViewModelKey.getViewModelKey())
          .add(app.perfectmatch.language.LanguageViewModelKey.getViewModelKey())
          .add(app.perfectmatch.location.LocationViewModelKey.getViewModelKey())
          .add(app.perfectmatch.group.OfferViewModelKey.getViewModelKey())
          .add(app.perfectmatch.reason.ReasonViewModelKeyProvider.getViewModelKey())
          .add(app.perfectmatch.suboffer.SubOfferViewModelKeyProvider.getViewModelKey())
          .add(app.perfectmatch.result.ResultViewModelKeyProvider.getViewModelKey())
          .add(app.ui.potentialroute.ViewModelClassNameProvider.getViewModelClassName())
          .add(app.profile.ProfileViewModelNameProvider.getViewModelName())
          .add(app.profile.feedback.detail.FeedbackDetailViewModelNameProvider.getViewModelName())
          .add(app.feedback.home.di.FeedbackHomeViewModelKeys.viewModelKey())
          .add(app.main.nav.SearchViewModelProvider.provide())
          .add(app.search.result.adapter.ResultViewModelProvider.provide())
          .add(app.search.showmore.ShowMoreViewModelProvider.provide())
          .add(app.screens.splash.SplashViewModelKey.provide())
          .add(app.screens.wins.detail.WinDetailViewModelKey.provide())
          .add(app.screens.wins.list.WinsListViewModelKey.provide())
          .add(app.ui.wins.submit.inject.WinSubmitViewModelLoader.loadViewModelClassName())
          .add("com.capgemini.oscar.screens.definition.DefinitionViewModel")
          .add("com.capgemini.oscar.screens.expert_list.ExpertSupportViewModel")
          .add("com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel")
          .add("com.capgemini.oscar.screens.main.guest.news.MainNewsGuestViewModel")
          .add("com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel")
          .add("com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel")
          .add("com.capgemini.oscar.screens.main.sso.MainViewModel")
          .add("com.capgemini.oscar.screens.external_files.ExternalFilesViewModel")
          .add("com.capgemini.oscar.screens.expert.ExpertProfileViewModel")
          .build();
    }

    /**
     * The three cases build objects that take no dependencies. DoubleCheck in initialize turns
     * each into one instance per retained component.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: return (T) new NavViewModel();
          case 1: return (T) new OfferNavigator();
          // CxONavController's init posts a ClearNavEvent through LiveData.setValue, which throws
          // off the main thread. So the first get() of this binding must run on the main thread.
          case 2: return (T) new CxONavController();
          // Only ids 0 to 2 are valid; any other id means the wiring in initialize is wrong.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Hilt asks for one of these per ViewModel creation; build() throws IllegalStateException
     * without a SavedStateHandle.
     */
    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ReceiverComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl();
      }
    }

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel.
     * Keeping one per screen falls to the ViewModelStore that requests it.
     */
    private final class ViewModelCImpl extends ReceiverComponent {
      private Provider<com.capgemini.oscar.screens.auth.guest.AuthGuestViewModel> authGuestViewModelProvider;
      private Provider<com.capgemini.oscar.screens.auth.sso.AuthViewModel> authViewModelProvider;
      private Provider<com.capgemini.oscar.screens.bottom_sheet_favorite.BottomSheetViewModel> bottomSheetViewModelProvider;
      private Provider<com.capgemini.oscar.screens.cover.CoverViewModel> coverViewModelProvider;
      private Provider<com.capgemini.oscar.screens.cover.GuestCoverViewModel> guestCoverViewModelProvider;
      private Provider<com.capgemini.oscar.screens.cover.bottom_sheet.rating.StoryRatingViewModel> storyRatingViewModelProvider;
      private Provider<com.capgemini.oscar.screens.css.ClientSuccessStoryViewModel> clientSuccessStoryViewModelProvider;
      private Provider<com.capgemini.oscar.screens.expert.booking.BookingViewModel> bookingViewModelProvider;
      private Provider<com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivityViewModel> bookingCalendarActivityViewModelProvider;
      private Provider<com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarViewModel> bookingCalendarViewModelProvider;
      private Provider<com.capgemini.oscar.screens.favorite.detail_folder.FavoritesViewModel> favoritesViewModelProvider;
      private Provider<com.capgemini.oscar.screens.imperative.ImperativeViewModel> imperativeViewModelProvider;
      private Provider<com.capgemini.oscar.screens.industry_use_case.IndustryUseCaseViewModel> industryUseCaseViewModelProvider;
      private Provider<com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCasesViewModel> showMoreUseCasesViewModelProvider;
      private Provider<com.capgemini.oscar.screens.interview.InterviewViewModel> interviewViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel> mainIndustryViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.news.MainNewsViewModel> mainNewsViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.news.show_more.category.ShowMoreNewsViewModel> showMoreNewsViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.news.show_more.folder.ShowFolderNewsContentViewModel> showFolderNewsContentViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.offer.bottom_sheet.BottomSheetSectorViewModel> bottomSheetSectorViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel> mainGroupOfferViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferViewModel> subOfferViewModelProvider;
      private Provider<com.capgemini.oscar.screens.news.external.ExternalNewsViewModel> externalNewsViewModelProvider;
      private Provider<com.capgemini.oscar.screens.news.simple.SimpleNewsViewModel> simpleNewsViewModelProvider;
      private Provider<com.capgemini.oscar.screens.offer.OfferViewModel> offerViewModelProvider;
      private Provider<com.capgemini.oscar.screens.on_boarding.OnBoardingViewModel> onBoardingViewModelProvider;
      private Provider<com.capgemini.oscar.screens.on_boarding.industries.SectorViewModel> sectorViewModelProvider;
      private Provider<com.capgemini.oscar.screens.path_forward.LandeVioViewModel> landeVioViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.PerfectMatchViewModel> perfectMatchViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.fragments.client.PMClientViewModel> pMClientViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.fragments.language.PMLanguageViewModel> pMLanguageViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.fragments.location.PMLocationViewModel> pMLocationViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.fragments.offer.PMOfferViewModel> pMOfferViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.fragments.reasons.PMReasonViewModel> pMReasonViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.fragments.sub_offer.PMSubOfferViewModel> pMSubOfferViewModelProvider;
      private Provider<com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultViewModel> perfectMatchResultViewModelProvider;
      private Provider<com.capgemini.oscar.screens.potential_route.PotentialRouteViewModel> potentialRouteViewModelProvider;
      private Provider<com.capgemini.oscar.screens.profile.ProfileViewModel> profileViewModelProvider;
      private Provider<com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailViewModel> feedbackDetailViewModelProvider;
      private Provider<com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel> feedbackHomeViewModelProvider;
      private Provider<com.capgemini.oscar.screens.search.SearchViewModel> searchViewModelProvider;
      private Provider<com.capgemini.oscar.screens.search.result.ResultViewModel> resultViewModelProvider;
      private Provider<com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreViewModel> showMoreViewModelProvider;
      private Provider<com.capgemini.oscar.screens.splash.SplashViewModel> splashViewModelProvider;
      private Provider<com.capgemini.oscar.screens.wins.detail.WinDetailViewModel> winDetailViewModelProvider;
      private Provider<com.capgemini.oscar.screens.wins.list.WinsListViewModel> winsListViewModelProvider;
      private Provider<com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel> winSubmitViewModelProvider;
      private Provider<com.capgemini.oscar.screens.definition.DefinitionViewModel> definitionViewModelProvider;
      private Provider<com.capgemini.oscar.screens.expert_list.ExpertSupportViewModel> expertSupportViewModelProvider;
      private Provider<com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel> cxOProfileViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.guest.news.MainNewsGuestViewModel> mainNewsGuestViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel> detailCxOViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel> mainCxOViewModelProvider;
      private Provider<com.capgemini.oscar.screens.main.sso.MainViewModel> mainViewModelProvider;
      private Provider<com.capgemini.oscar.screens.external_files.ExternalFilesViewModel> externalFilesViewModelProvider;
      private Provider<com.capgemini.oscar.screens.expert.ExpertProfileViewModel> expertProfileViewModelProvider;

      private ViewModelCImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Ids 0 to 55 are matched by the nested SwitchingProvider inside this class, which shadows
        // both outer ones. Field order, id order and map order line up one to one.
        this.authGuestViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.auth.guest.AuthGuestViewModel>(0);
        this.authViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.auth.sso.AuthViewModel>(1);
        this.bottomSheetViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.bottom_sheet_favorite.BottomSheetViewModel>(2);
        this.coverViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.cover.CoverViewModel>(3);
        this.guestCoverViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.cover.GuestCoverViewModel>(4);
        this.storyRatingViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.cover.bottom_sheet.rating.StoryRatingViewModel>(5);
        this.clientSuccessStoryViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.css.ClientSuccessStoryViewModel>(6);
        this.bookingViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.expert.booking.BookingViewModel>(7);
        this.bookingCalendarActivityViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivityViewModel>(8);
        this.bookingCalendarViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarViewModel>(9);
        this.favoritesViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.favorite.detail_folder.FavoritesViewModel>(10);
        this.imperativeViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.imperative.ImperativeViewModel>(11);
        this.industryUseCaseViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.industry_use_case.IndustryUseCaseViewModel>(12);
        this.showMoreUseCasesViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCasesViewModel>(13);
        this.interviewViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.interview.InterviewViewModel>(14);
        this.mainIndustryViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel>(15);
        this.mainNewsViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.news.MainNewsViewModel>(16);
        this.showMoreNewsViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.news.show_more.category.ShowMoreNewsViewModel>(17);
        this.showFolderNewsContentViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.news.show_more.folder.ShowFolderNewsContentViewModel>(18);
        this.bottomSheetSectorViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.offer.bottom_sheet.BottomSheetSectorViewModel>(19);
        this.mainGroupOfferViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel>(20);
        this.subOfferViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferViewModel>(21);
        this.externalNewsViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.news.external.ExternalNewsViewModel>(22);
        this.simpleNewsViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.news.simple.SimpleNewsViewModel>(23);
        this.offerViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.offer.OfferViewModel>(24);
        this.onBoardingViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.on_boarding.OnBoardingViewModel>(25);
        this.sectorViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.on_boarding.industries.SectorViewModel>(26);
        this.landeVioViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.path_forward.LandeVioViewModel>(27);
        this.perfectMatchViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.PerfectMatchViewModel>(28);
        this.pMClientViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.fragments.client.PMClientViewModel>(29);
        this.pMLanguageViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.fragments.language.PMLanguageViewModel>(30);
        this.pMLocationViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.fragments.location.PMLocationViewModel>(31);
        this.pMOfferViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.fragments.offer.PMOfferViewModel>(32);
        this.pMReasonViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.fragments.reasons.PMReasonViewModel>(33);
        this.pMSubOfferViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.fragments.sub_offer.PMSubOfferViewModel>(34);
        this.perfectMatchResultViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultViewModel>(35);
        this.potentialRouteViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.potential_route.PotentialRouteViewModel>(36);
        this.profileViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.profile.ProfileViewModel>(37);
        this.feedbackDetailViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailViewModel>(38);
        this.feedbackHomeViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel>(39);
        this.searchViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.search.SearchViewModel>(40);
        this.resultViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.search.result.ResultViewModel>(41);
        this.showMoreViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreViewModel>(42);
        this.splashViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.splash.SplashViewModel>(43);
        this.winDetailViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.wins.detail.WinDetailViewModel>(44);
        this.winsListViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.wins.list.WinsListViewModel>(45);
        this.winSubmitViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel>(46);
        this.definitionViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.definition.DefinitionViewModel>(47);
        this.expertSupportViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.expert_list.ExpertSupportViewModel>(48);
        this.cxOProfileViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel>(49);
        this.mainNewsGuestViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.guest.news.MainNewsGuestViewModel>(50);
        this.detailCxOViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel>(51);
        this.mainCxOViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel>(52);
        this.mainViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.main.sso.MainViewModel>(53);
        this.externalFilesViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.external_files.ExternalFilesViewModel>(54);
        this.expertProfileViewModelProvider = new SwitchingProvider<com.capgemini.oscar.screens.expert.ExpertProfileViewModel>(55);
      }

      /**
       * Maps each key from viewModelKeys to its provider; the raw Provider cast lets typed
       * providers fill a Provider<ViewModel> map. The map is rebuilt on each call, but it wraps
       * the same provider fields.
       */
      @SuppressWarnings("rawtypes")
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(56)
            .put(app.auth.guest.GuestViewModelKey.getViewModelKey(), (Provider) authGuestViewModelProvider)
            .put(app.auth.sso.AuthViewModelKey.getViewModelKey(), (Provider) authViewModelProvider)
            .put(app.favorite.sheet.BottomSheetViewModelKey.getViewModelKey(), (Provider) bottomSheetViewModelProvider)
            .put(app.cover.CoverViewModelKey.provide(), (Provider) coverViewModelProvider)
            .put(app.cover.GuestCoverViewModelKey.provide(), (Provider) guestCoverViewModelProvider)
            .put(app.cover.rating.StoryRatingViewModelKey.provide(), (Provider) storyRatingViewModelProvider)
            .put(app.aldara.AldaRaViewModelKey.provide(), (Provider) clientSuccessStoryViewModelProvider)
            .put(app.screens.expert.booking.BookingViewModelKeyProvider.getViewModelKey(), (Provider) bookingViewModelProvider)
            .put(app.screens.expert.booking.calendar.BookingCalendarActivityViewModelKeyProvider.getViewModelKey(), (Provider) bookingCalendarActivityViewModelProvider)
            .put(app.screens.expert.booking.calendar.BookingCalendarViewModelKeyProvider.getViewModelKey(), (Provider) bookingCalendarViewModelProvider)
            .put(app.favorite.detail.DetailFolderViewModelKey.getViewModelKey(), (Provider) favoritesViewModelProvider)
            .put(app.imperative.sheet.ImperativeViewModelKey.getViewModelKey(), (Provider) imperativeViewModelProvider)
            .put(app.industry.usecase.IndustryUseCaseViewModelKeyProvider.getViewModelKey(), (Provider) industryUseCaseViewModelProvider)
            .put(app.industry.usecase.showmore.ShowMoreUseCasesViewModelKeyProvider.getViewModelKey(), (Provider) showMoreUseCasesViewModelProvider)
            .put(app.interview.detail.InterviewViewModelKeyProvider.getViewModelKey(), (Provider) interviewViewModelProvider)
            .put(app.main.industry.MainIndustryViewModelNameProvider.provide(), (Provider) mainIndustryViewModelProvider)
            .put(app.screens.main.news2.MainNewsViewModelKeyProvider.getViewModelKey(), (Provider) mainNewsViewModelProvider)
            .put(app.news.showmore.category.ShowMoreCategoryViewModelKeyProvider.getViewModelKey(), (Provider) showMoreNewsViewModelProvider)
            .put(app.news.folder.content.ShowFolderNewsContentViewModelKeyProvider.getViewModelKey(), (Provider) showFolderNewsContentViewModelProvider)
            .put(app.offer.sector.BottomSheetSectorViewModelProvider.viewModelKey(), (Provider) bottomSheetSectorViewModelProvider)
            .put(app.main.groupoffers.GroupOfferViewModelProvider.viewModelKey(), (Provider) mainGroupOfferViewModelProvider)
            .put(app.offer.suboffer.list.SubOfferViewModelProvider.viewModelKey(), (Provider) subOfferViewModelProvider)
            .put(screens.news.external.ExternalNewsViewModelProvider.viewModelKey(), (Provider) externalNewsViewModelProvider)
            .put(app.news.model.SimpleNewsViewModelKeyProvider.getViewModelKey(), (Provider) simpleNewsViewModelProvider)
            .put(app.offer.story.OfferViewModelKeyProvider.getViewModelKey(), (Provider) offerViewModelProvider)
            .put(app.onboarding.sectors.OnBoardingViewModelKeyProvider.getViewModelKey(), (Provider) onBoardingViewModelProvider)
            .put(app.onboarding.sector.SectorViewModelKey.viewModelKey(), (Provider) sectorViewModelProvider)
            .put(app.landevio.LandeVioViewModelKey.viewModelKey(), (Provider) landeVioViewModelProvider)
            .put(app.perfectmatch.PerfectMatchViewModelKey.viewModelKey(), (Provider) perfectMatchViewModelProvider)
            .put(app.perfectmatch.client.ui.ClientViewModelKey.getViewModelKey(), (Provider) pMClientViewModelProvider)
            .put(app.perfectmatch.language.LanguageViewModelKey.getViewModelKey(), (Provider) pMLanguageViewModelProvider)
            .put(app.perfectmatch.location.LocationViewModelKey.getViewModelKey(), (Provider) pMLocationViewModelProvider)
            .put(app.perfectmatch.group.OfferViewModelKey.getViewModelKey(), (Provider) pMOfferViewModelProvider)
            .put(app.perfectmatch.reason.ReasonViewModelKeyProvider.getViewModelKey(), (Provider) pMReasonViewModelProvider)
            .put(app.perfectmatch.suboffer.SubOfferViewModelKeyProvider.getViewModelKey(), (Provider) pMSubOfferViewModelProvider)
            .put(app.perfectmatch.result.ResultViewModelKeyProvider.getViewModelKey(), (Provider) perfectMatchResultViewModelProvider)
            .put(app.ui.potentialroute.ViewModelClassNameProvider.getViewModelClassName(), (Provider) potentialRouteViewModelProvider)
            .put(app.profile.ProfileViewModelNameProvider.getViewModelName(), (Provider) profileViewModelProvider)
            .put(app.profile.feedback.detail.FeedbackDetailViewModelNameProvider.getViewModelName(), (Provider) feedbackDetailViewModelProvider)
            .put(app.feedback.home.di.FeedbackHomeViewModelKeys.viewModelKey(), (Provider) feedbackHomeViewModelProvider)
            .put(app.main.nav.SearchViewModelProvider.provide(), (Provider) searchViewModelProvider)
            .put(app.search.result.adapter.ResultViewModelProvider.provide(), (Provider) resultViewModelProvider)
            .put(app.search.showmore.ShowMoreViewModelProvider.provide(), (Provider) showMoreViewModelProvider)
            .put(app.screens.splash.SplashViewModelKey.provide(), (Provider) splashViewModelProvider)
            .put(app.screens.wins.detail.WinDetailViewModelKey.provide(), (Provider) winDetailViewModelProvider)
            .put(app.screens.wins.list.WinsListViewModelKey.provide(), (Provider) winsListViewModelProvider)
            .put(app.ui.wins.submit.inject.WinSubmitViewModelLoader.loadViewModelClassName(), (Provider) winSubmitViewModelProvider)
            .put("com.capgemini.oscar.screens.definition.DefinitionViewModel", (Provider) definitionViewModelProvider)
            .put("com.capgemini.oscar.screens.expert_list.ExpertSupportViewModel", (Provider) expertSupportViewModelProvider)
            .put("com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel", (Provider) cxOProfileViewModelProvider)
            .put("com.capgemini.oscar.screens.main.guest.news.MainNewsGuestViewModel", (Provider) mainNewsGuestViewModelProvider)
            .put("com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel", (Provider) detailCxOViewModelProvider)
            .put("com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel", (Provider) mainCxOViewModelProvider)
            .put("com.capgemini.oscar.screens.main.sso.MainViewModel", (Provider) mainViewModelProvider)
            .put("com.capgemini.oscar.screens.external_files.ExternalFilesViewModel", (Provider) externalFilesViewModelProvider)
            .put("com.capgemini.oscar.screens.expert.ExpertProfileViewModel", (Provider) expertProfileViewModelProvider)
            .build();
      }

      /**
       * Each case gathers its constructor arguments on demand: app singletons through the outer
       * providers, activity-retained objects such as navViewModelProvider, and fresh converters
       * and analytics from the helper methods.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            // Like many cases here, it calls CoroutineScopeProvider.provideCoroutineScope() once
            // per construction.
            case 0: return (T) new com.capgemini.oscar.screens.auth.guest.AuthGuestViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), profileRepositoryProvider.get(), userManagerProvider.get(), CoroutineScopeProvider.provideCoroutineScope());
            // AuthViewModel touches the auth, profile, favorite and sector singletons. The first
            // one built may therefore create the favorites and sector databases and the whole
            // network chain.
            case 1: return (T) new com.capgemini.oscar.screens.auth.sso.AuthViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), userManagerProvider.get(), favoriteManagerProvider.get(), sectorManagerProvider.get(), CoroutineScopeProvider.provideCoroutineScope());
            case 2: return (T) new com.capgemini.oscar.screens.bottom_sheet_favorite.BottomSheetViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), favoriteManagerProvider.get(), favoriteConverter());
            // Besides shared singletons, each CoverViewModel gets a fresh StoryConverter, a
            // CoverMapper with its own SearchResultConverter, and a new SectorItems.
            case 3: return (T) new com.capgemini.oscar.screens.cover.CoverViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), offerRepositoryProvider.get(), localeDataCacheProvider.get(), new StoryConverter(expertMapper()), new CoverMapper(searchResultConverter()), new SectorItems(), bottomSheetManagerProvider.get(), CoroutineScopeProvider.provideCoroutineScope());
            case 4: return (T) new com.capgemini.oscar.screens.cover.GuestCoverViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), localeDataCacheProvider.get(), offerRepositoryProvider.get(), offerConverter(), CoroutineScopeProvider.provideCoroutineScope());
            case 5: return (T) new com.capgemini.oscar.screens.cover.bottom_sheet.rating.StoryRatingViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), offerRepositoryProvider.get(), offerConverter(), offerAnalytics());
            case 6: return (T) new com.capgemini.oscar.screens.css.ClientSuccessStoryViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), showAllRepositoryProvider.get(), offerConverter(), sectorManagerProvider.get(), new SectorItems());
            case 7: return (T) new com.capgemini.oscar.screens.expert.booking.BookingViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), localeDataCacheProvider.get(), new OpenDatesGenerator(), expertMapper());
            case 8: return (T) new com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivityViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), expertRepositoryProvider.get(), userManagerProvider.get());
            case 9: return (T) new com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), localeDataCacheProvider.get(), expertRepositoryProvider.get(), expertMapper());
            // FavoritesViewModel and BottomSheetViewModel share FavoriteManager but each gets its
            // own FavoriteConverter.
            case 10: return (T) new com.capgemini.oscar.screens.favorite.detail_folder.FavoritesViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), favoriteManagerProvider.get(), favoriteConverter());
            // The industries ViewModels each build a full industriesConverter, which means several
            // new mappers per instance.
            case 11: return (T) new com.capgemini.oscar.screens.imperative.ImperativeViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), industriesRepositoryProvider.get(), industriesConverter());
            case 12: return (T) new com.capgemini.oscar.screens.industry_use_case.IndustryUseCaseViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), industriesRepositoryProvider.get(), industriesConverter());
            case 13: return (T) new com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCasesViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), industriesConverter(), industriesRepositoryProvider.get());
            case 14: return (T) new com.capgemini.oscar.screens.interview.InterviewViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), topicRepositoryProvider.get(), localeDataCacheProvider.get(), new StoryConverter(expertMapper()), interviewMapper(), bottomSheetManagerProvider.get());
            case 15: return (T) new com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), industriesRepositoryProvider.get(), industriesConverter(), sectorManagerProvider.get(), CoroutineScopeProvider.provideCoroutineScope());
            // MainNewsViewModel gets a fresh HomeNewsConverter but the shared NewsRepository,
            // which needs both the main and gport APIs.
            case 16: return (T) new com.capgemini.oscar.screens.main.sso.news.MainNewsViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), newsRepositoryProvider.get(), localeDataCacheProvider.get(), homeNewsConverter(), sectorManagerProvider.get(), new SectorItems(), CoroutineScopeProvider.provideCoroutineScope());
            case 17: return (T) new com.capgemini.oscar.screens.main.sso.news.show_more.category.ShowMoreNewsViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), homeNewsConverter(), showAllRepositoryProvider.get());
            case 18: return (T) new com.capgemini.oscar.screens.main.sso.news.show_more.folder.ShowFolderNewsContentViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), bottomSheetManagerProvider.get(), homeNewsConverter(), showAllRepositoryProvider.get());
            case 19: return (T) new com.capgemini.oscar.screens.main.sso.offer.bottom_sheet.BottomSheetSectorViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), sectorManagerProvider.get(), new SectorItems());
            case 20: return (T) new com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), offerRepositoryProvider.get(), offerAnalytics(), offerConverter(), sectorManagerProvider.get());
            case 21: return (T) new com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), localeDataCacheProvider.get(), offerAnalytics(), offerConverter(), new SectorItems());
            case 22: return (T) new com.capgemini.oscar.screens.news.external.ExternalNewsViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), bottomSheetManagerProvider.get(), newsRepositoryProvider.get(), localeDataCacheProvider.get());
            case 23: return (T) new com.capgemini.oscar.screens.news.simple.SimpleNewsViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), localeDataCacheProvider.get(), newsRepositoryProvider.get(), bottomSheetManagerProvider.get(), homeConverter(), newsManagerProvider.get());
            // OfferViewModel receives the OfferFavoriteManager singleton, whose first request
            // builds the favorites chain.
            case 24: return (T) new com.capgemini.oscar.screens.offer.OfferViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), localeDataCacheProvider.get(), offerAnalytics(), offerFavoriteManagerProvider.get());
            case 25: return (T) new com.capgemini.oscar.screens.on_boarding.OnBoardingViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), profileRepositoryProvider.get(), userManagerProvider.get());
            case 26: return (T) new com.capgemini.oscar.screens.on_boarding.industries.SectorViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), sectorManagerProvider.get(), profileRepositoryProvider.get(), new SectorItems());
            // LandeVioViewModel is the one constructor here that takes the error snackbar, the
            // presenter and the navigator last instead of first.
            case 27: return (T) new com.capgemini.oscar.screens.path_forward.LandeVioViewModel(industriesRepositoryProvider.get(), industriesConverter(), bottomSheetManagerProvider.get(), errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope());
            case 28: return (T) new com.capgemini.oscar.screens.perfect_match.PerfectMatchViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), perfectMatchRepositoryProvider.get(), localeDataCacheProvider.get());
            case 29: return (T) new com.capgemini.oscar.screens.perfect_match.fragments.client.PMClientViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get());
            case 30: return (T) new com.capgemini.oscar.screens.perfect_match.fragments.language.PMLanguageViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get());
            case 31: return (T) new com.capgemini.oscar.screens.perfect_match.fragments.location.PMLocationViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), perfectMatchRepositoryProvider.get());
            case 32: return (T) new com.capgemini.oscar.screens.perfect_match.fragments.offer.PMOfferViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), offerConverter(), offerRepositoryProvider.get());
            case 33: return (T) new com.capgemini.oscar.screens.perfect_match.fragments.reasons.PMReasonViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get());
            case 34: return (T) new com.capgemini.oscar.screens.perfect_match.fragments.sub_offer.PMSubOfferViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), offerRepositoryProvider.get(), offerConverter());
            case 35: return (T) new com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), localeDataCacheProvider.get(), expertMapper());
            case 36: return (T) new com.capgemini.oscar.screens.potential_route.PotentialRouteViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), industriesRepositoryProvider.get(), industriesConverter(), bottomSheetManagerProvider.get());
            case 37: return (T) new com.capgemini.oscar.screens.profile.ProfileViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), profileRepositoryProvider.get(), userManagerProvider.get(), profileAnalytics(), new ProfileConverter(expertMapper()));
            case 38: return (T) new com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), profileRepositoryProvider.get());
            case 39: return (T) new com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), profileRepositoryProvider.get());
            // SearchViewModel receives the activity-retained NavViewModel. Within one retained
            // scope, that is the same instance set into MainNavFragment and
            // MoreNavigationFragment.
            case 40: return (T) new com.capgemini.oscar.screens.search.SearchViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), searchRepositoryProvider.get(), searchAnalytics(), navViewModelProvider.get());
            // ResultViewModel takes eleven arguments, including both SearchRepository and
            // GportRepository; building it first can create both API clients.
            case 41: return (T) new com.capgemini.oscar.screens.search.result.ResultViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), searchRepositoryProvider.get(), gportRepositoryProvider.get(), searchResultConverter(), sectorManagerProvider.get(), searchAnalytics(), new SectorItems(), userManagerProvider.get());
            case 42: return (T) new com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), userManagerProvider.get(), showAllRepositoryProvider.get(), gportRepositoryProvider.get(), searchResultConverter(), expertMapper());
            // The first SplashViewModel touches the news, profile, favorites, user and sector
            // singletons. It can therefore trigger building all three databases and both API
            // clients.
            case 43: return (T) new com.capgemini.oscar.screens.splash.SplashViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), newsRepositoryProvider.get(), profileRepositoryProvider.get(), new ProfileConverter(expertMapper()), favoriteManagerProvider.get(), userManagerProvider.get(), sectorManagerProvider.get());
            // Each wins ViewModel gets its own WinMapper, while WinRepository is shared.
            case 44: return (T) new com.capgemini.oscar.screens.wins.detail.WinDetailViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), new WinMapper(), winRepositoryProvider.get(), localeDataCacheProvider.get());
            case 45: return (T) new com.capgemini.oscar.screens.wins.list.WinsListViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), new WinMapper(), winRepositoryProvider.get());
            case 46: return (T) new com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), new WinMapper(), winRepositoryProvider.get());
            case 47: return (T) new com.capgemini.oscar.screens.definition.DefinitionViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), offerRepositoryProvider.get(), offerConverter());
            case 48: return (T) new com.capgemini.oscar.screens.expert_list.ExpertSupportViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), localeDataCacheProvider.get(), expertMapper());
            case 49: return (T) new com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), industriesRepositoryProvider.get(), industriesConverter());
            case 50: return (T) new com.capgemini.oscar.screens.main.guest.news.MainNewsGuestViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), newsRepositoryProvider.get(), homeNewsConverter(), CoroutineScopeProvider.provideCoroutineScope());
            case 51: return (T) new com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), interviewMapper(), topicRepositoryProvider.get(), localeDataCacheProvider.get());
            // MainCxOViewModel is the only ViewModel here that takes an InterviewAnalytics, built
            // fresh per instance.
            case 52: return (T) new com.capgemini.oscar.screens.main.sso.cxo.topic.MainCxOViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), topicRepositoryProvider.get(), interviewMapper(), sectorManagerProvider.get(), interviewAnalytics());
            case 53: return (T) new com.capgemini.oscar.screens.main.sso.MainViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), favoriteManagerProvider.get(), localeDataCacheProvider.get());
            // ExternalFilesViewModel gets a new TaxonomyMapper with its own OpenDatesGenerator,
            // plus the shared GportRepository.
            case 54: return (T) new com.capgemini.oscar.screens.external_files.ExternalFilesViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), gportRepositoryProvider.get(), new TaxonomyMapper(new OpenDatesGenerator()));
            case 55: return (T) new com.capgemini.oscar.screens.expert.ExpertProfileViewModel(errorSnackBarProvider.get(), errorSnackbarPresenterProvider.get(), authNavigatorProvider.get(), CoroutineScopeProvider.provideCoroutineScope(), expertRepositoryProvider.get(), localeDataCacheProvider.get(), expertMapper(), bottomSheetManagerProvider.get());
            // An id outside 0 to 55 means the field wiring above and this switch disagree.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * build() requires the activity; ActivityCImpl holds no fields of its own and reads everything
     * from the enclosing scopes.
     */
    private final class ActivityCBuilder implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ComponentBase build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl();
      }
    }

    /**
     * Sets fields on activities, either through static setter helpers or by direct assignment.
     * Analytics arguments are new objects per injection, while managers and navigators come from
     * the shared scopes.
     */
    private final class ActivityCImpl extends ComponentBase {
      @Override
      public void inject(com.capgemini.oscar.core.ConfigurationActivity instance) {
        // ConfigurationActivity receives two singletons: NewsManager, which builds NewsDataBase on
        // first use, and ProfileRepository, which needs MainApi.
        app.core.ui.ConfigurationFieldSetters.setConfigurationHelper(instance, newsManagerProvider.get());
        app.core.ui.ConfigurationFieldSetters.setConfigurationLoader(instance, profileRepositoryProvider.get());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.auth.HelloLoginActivity instance) {
        app.auth.login.HelloLoginInjector.setViewModelFactory(instance, profileAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.auth.sso.AuthActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.common_web.CommonWebActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.cover.CoverActivity instance) {
        app.cover.CoverActivityHelper.setFactory(instance, offerAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.css.ClientSuccessStoryActivity instance) {
        app.aldara.AldaRaActivityHelper.setFactory(instance, offerAnalytics());
      }

      @Override
      public void injectBookingActivity(com.capgemini.oscar.screens.expert.booking.BookingActivity instance) {
        // BookingActivity receives the shared locale cache.
        app.screens.expert.booking.BookingActivityFields.setViewModelFactory(instance, localeDataCacheProvider.get());
      }

      @Override
      public void injectNoBookingActivity(com.capgemini.oscar.screens.expert.booking.NoBookingActivity instance) {
      }

      @Override
      public void injectBookingCalendarActivity(com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.favorite.FavoriteActivity instance) {
        app.favorite.folder2.FavoriteInjections.setFactory(instance, offerAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.favorite.detail_folder.DetailFolderFavoritesActivity instance) {
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCaseActivity instance) {
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.interview.InterviewActivity instance) {
        app.interview.detail.InterviewActivityInjectHelper.setNavigator(instance, interviewAnalytics());
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.main.guest.MainGuestActivity instance) {
      }

      @Override
      public void injectIndustryActivity(com.capgemini.oscar.screens.main.sso.industries.detail.IndustryActivity instance) {
      }

      @Override
      public void injectShowMoreNewsActivity(com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity instance) {
        app.news.showmore.section.ShowMoreNewsActivityFieldSetters.setActivityService(instance, newsAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.news.external.WebNewsActivity instance) {
        // This activity and WebSharedNewsActivity each get a new NewsAnalytics and the shared
        // NewsManager.
        screens.news.external.WebNewsActivityFieldInjector.setViewModelFactory(instance, newsAnalytics());
        screens.news.external.WebNewsActivityFieldInjector.setAnalyticsTracker(instance, newsManagerProvider.get());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.news.external.WebSharedNewsActivity instance) {
        screens.news.external.WebSharedNewsActivityFieldInjector.setViewModelFactory(instance, newsAnalytics());
        screens.news.external.WebSharedNewsActivityFieldInjector.setAnalyticsTracker(instance, newsManagerProvider.get());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.news.simple.SimpleNewsActivity instance) {
        app.news.model.SimpleNewsActivityFieldInjections.setActivityField(instance, newsAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.offer.OfferActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.on_boarding.OnBoardingActivity instance) {
        app.onboarding.sectors.OnBoardingActivityFieldInjections.setActivityField(instance, profileAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.path_forward.LandeVioActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity instance) {
        // PerfectMatchActivity gets a new PerfectMatchAnalytics per injection.
        app.perfectmatch.PerfectMatchInjections.assignAnalytics(instance, perfectMatchAnalytics());
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.potential_route.PotentialRouteActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.profile.ProfileActivity instance) {
        app.profile.ProfileActivityFieldInjector.setProfileData(instance, profileAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.profile.credits.CreditProfileActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.profile.feedback.credit.FeedbackStoryCreditActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeActivity instance) {
        app.feedback.home.di.FeedbackHomeBinder.injectViewModelFactory(instance, profileAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.profile.sectors.SectorActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.rgpd.DataProtectionActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreResultActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.sector_update.RalroLinActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.splash.SplashActivity instance) {
        // SplashActivity receives a new ProfileAnalytics.
        app.screens.splash.SplashFieldInjector.setComponentManager(instance, profileAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.wins.detail.WinDetailActivity instance) {
      }

      @Override
      public void inject(com.capgemini.oscar.screens.wins.list.WinsListActivity instance) {
        app.screens.wins.list.WinsListFieldInjector.setViewModelProvider(instance, winsAnalytics());
      }

      @Override
      public void inject(com.capgemini.oscar.screens.wins.submit.WinSubmitActivity instance) {
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.cxo_profile.CxOProfileActivity instance) {
        // Direct assignment requires these activity fields to be visible from this package.
        instance.industryAnalytics = industryAnalytics();
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.expert.ExpertProfileActivity instance) {
        instance.searchAnalytics = searchAnalytics();
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.expert_list.ExpertSupportActivity instance) {
        instance.cxOAnalytics = interviewAnalytics();
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.external_files.ExternalFilesActivity instance) {
        instance.offersAnalytics = offerAnalytics();
      }

      @Override
      public void injectActivity(com.capgemini.oscar.screens.main.sso.MainActivity instance) {
        // MainActivity, CxOScreenFragment and CxOTopicsFragment receive the same CxONavController
        // from this retained scope, so an event posted through it reaches the others' observers.
        instance.mainTopicContainerNavigation = cxONavControllerProvider.get();
        instance.cxOAnalytics = interviewAnalytics();
        instance.industriesAnalytics = industryAnalytics();
      }

      @Override
      public OfferAnalytics getSettingsStore() {
        return offerAnalytics();
      }

      @Override
      public NewsAnalytics getSessionStore() {
        return newsAnalytics();
      }

      @Override
      public SearchAnalytics getUserRepository() {
        return searchAnalytics();
      }

      /**
       * Unlike AppComponent.getApiClient, this returns the retained OfferNavigator shared with
       * OfferNavFragment and GroupOfferFragment.
       */
      @Override
      public OfferNavigator getApiClient() {
        return offerNavigatorProvider.get();
      }

      @Override
      public AuthNavigator getAccountService() {
        // The same app-wide AuthNavigator that each ViewModel receives.
        return authNavigatorProvider.get();
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key set and a new ViewModelCBuilder for Hilt's ViewModel factory.
        // It passes the Application and two empty sets of extra default factories.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), viewModelKeys(), new ViewModelCBuilder(), Collections.<ViewModelProvider.Factory>emptySet(), Collections.<ViewModelProvider.Factory>emptySet());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Requires the fragment before build(); FragmentCImpl keeps no fragment reference.
       */
      private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public ScreenComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl();
        }
      }

      /**
       * Requires the view before build().
       */
      private final class ViewCBuilder implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ServiceComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl();
        }
      }

      /**
       * Injects custom views created under an activity; most receive the shared UserManager
       * through static injector helpers.
       */
      private final class ViewCImpl extends ServiceComponent {
        @Override
        public void inject(app.player.inject.StoryStackLayout instance) {
          app.player.inject.FieldInjectionHelper.injectDependency(instance, userManagerProvider.get());
        }

        @Override
        public void inject(com.capgemini.oscar.ui.draggable.player.DraggableFloatingActionButton instance) {
          // The draggable player button gets the app-wide AudioManager, the same one the podcast
          // player fragment gets.
          app.player.draggable.DraggableAudioBinder.bindAudioManager(instance, audioManagerProvider.get());
        }

        @Override
        public void onImageAttached(com.capgemini.oscar.ui.image.Image instance) {
          app.ui.image.ImageInjector.injectStore(instance, userManagerProvider.get());
        }

        @Override
        public void onIndustryAttached(com.capgemini.oscar.ui.industry.IndustryDetailView instance) {
          // The industry detail view gets a new IndustryAnalytics per injection.
          app.ui.industry.IndustryInjector.injectStore(instance, industryAnalytics());
        }

        @Override
        public void onNewsAttached(com.capgemini.oscar.ui.labels.news.NewsCategory instance) {
          app.ui.news.NewsInjector.injectStore(instance, userManagerProvider.get());
        }

        @Override
        public void onWinAttached(com.capgemini.oscar.ui.labels.wins.WinAmountView instance) {
        }

        @Override
        public void onSnackAttached(com.capgemini.oscar.ui.snack.Snack instance) {
          // Snack views get the app-wide PageDirectionTracker singleton.
          app.ixvenia.ui.SnackInjector.injectStore(instance, pageDirectionTrackerProvider.get());
        }

        @Override
        public void onTabBarAttached(com.capgemini.oscar.ui.tabbar.CategoryTabBar instance) {
          app.ui.tab.TabBarInjector.injectStore(instance, userManagerProvider.get());
        }

      }

      /**
       * Injects fragments and sheets through static setters or direct field writes. Singletons
       * come from the app and retained providers, so all fragments of one activity see the same
       * managers and navigators.
       */
      private final class FragmentCImpl extends ScreenComponent {
        @Override
        public void inject(app.auth.sso.SsoWebFragment instance) {
          app.auth.sso.AuthFragmentInjector.setUserManager(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.favorite.bottomsheet.BottomSheetFavoriteFragment instance) {
        }

        @Override
        public void inject(app.favorite.folder.CreateFolderSheet instance) {
        }

        @Override
        public void inject(app.favorite.question.YesNoQuestionSheet instance) {
        }

        @Override
        public void inject(app.podcast.player.PodcastPlayerFragment instance) {
          // The podcast player gets a new InterviewAnalytics and the app-wide AudioManager.
          app.podcast.player.ScreenFieldInjector.setDependency(instance, interviewAnalytics());
          app.podcast.player.ScreenFieldInjector.setAudioManager(instance, audioManagerProvider.get());
        }

        @Override
        public void inject(app.common.web.CommonWebFragment instance) {
        }

        @Override
        public void inject(app.cover.CoverFragment instance) {
          // CoverFragment gets a new OfferAnalytics and the shared UserManager.
          app.cover.CoverFragmentHelper.setFactory(instance, offerAnalytics());
          app.cover.CoverFragmentHelper.setViewModelKeys(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.cover.GuestCoverFragment instance) {
        }

        @Override
        public void inject(app.cover.chapters.CoverChaptersSheet instance) {
        }

        @Override
        public void inject(app.cover.rating.StoryRatingSheet instance) {
        }

        @Override
        public void inject(app.aldara.ClientSuccessStoryFragment instance) {
          app.aldara.AldaRaFragmentHelper.setFactory(instance, offerAnalytics());
        }

        @Override
        public void injectFragment(app.screens.expert.booking.NoBookingFragment instance) {
          app.screens.expert.booking.BookingFragmentFields.setTracker(instance, searchAnalytics());
        }

        @Override
        public void injectBookingCalendarFragment(app.screens.expert.booking.calendar.BookingCalendarFragment instance) {
        }

        @Override
        public void injectOptions(app.screens.expert.booking.calendar.options.BottomSheetAppointment instance) {
          // The appointment sheet gets the shared locale cache and a new OpenDatesGenerator.
          app.screens.expert.booking.calendar.options.BookingOptionsFields.setViewModelFactory(instance, localeDataCacheProvider.get());
          app.screens.expert.booking.calendar.options.BookingOptionsFields.setAnalyticsTracker(instance, new OpenDatesGenerator());
        }

        @Override
        public void inject(app.favorite.folder2.MainFavoritesFragment instance) {
        }

        @Override
        public void inject(app.favorite.detail.DetailFolderFavoritesFragment instance) {
        }

        @Override
        public void inject(app.imperative.sheet.ImperativeFragment instance) {
          app.imperative.sheet.ImperativeInjections.setFactory(instance, industryAnalytics());
        }

        @Override
        public void injectFragment(app.industry.usecase.IndustryUseCaseFragment instance) {
          app.industry.usecase.IndustryUseCaseInjectHelper.setNavigator(instance, industryAnalytics());
        }

        @Override
        public void injectFragment(app.industry.usecase.showmore.ShowMoreUseCaseFragment instance) {
          app.industry.usecase.showmore.ShowMoreUseCasesInjectHelper.setShowMoreNavigator(instance, industryAnalytics());
        }

        @Override
        public void injectFragment(app.interview.detail.InterviewFragment instance) {
          app.interview.detail.InterviewFragmentInjectHelper.setNavigator(instance, interviewAnalytics());
          // A new AudioService object is constructed for each InterviewFragment injection rather
          // than taken from a provider.
          app.interview.detail.InterviewFragmentInjectHelper.setAudioService(instance, new AudioService());
          app.interview.detail.InterviewFragmentInjectHelper.setAnalytics(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.main.industry.IndustryFragment instance) {
          app.main.industry.MainIndustryFragmentInjector.setViewModelDependency(instance, industryAnalytics());
        }

        @Override
        public void injectFragment(app.main.industry2.IndustryDetailFragment instance) {
        }

        @Override
        public void inject(app.main.more.MoreNavigationFragment instance) {
          // Shares the retained NavViewModel with MainNavFragment and SearchViewModel.
          app.main.more.SearchFragmentInjector.setFragmentDependency(instance, navViewModelProvider.get());
        }

        @Override
        public void injectSearchResults(app.main.more.MainMoreFragment instance) {
          app.main.more.SearchResultsFragmentInjector.setNavigator(instance, searchAnalytics());
          app.main.more.SearchResultsFragmentInjector.setSpeechListener(instance, perfectMatchAnalytics());
          app.main.more.SearchResultsFragmentInjector.setTextListener(instance, profileAnalytics());
          // Builds a new speech recognizer bound to the Application, not the activity, for each
          // injection; MainSearchFragment gets its own separate one.
          app.main.more.SearchResultsFragmentInjector.setSpeechRecognizer(instance, new OscarSpeechRecognizer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)));
          app.main.more.SearchResultsFragmentInjector.setAnalytics(instance, userManagerProvider.get());
        }

        @Override
        public void injectMainNewsFragment(app.screens.main.news2.MainHomeNewsFragment instance) {
          // MainHomeNewsFragment gets a new NewsAnalytics and a new WinsAnalytics.
          app.screens.main.news2.MainNewsFragmentFieldSetters.setNewsService(instance, newsAnalytics());
          app.screens.main.news2.MainNewsFragmentFieldSetters.setNewsConfig(instance, winsAnalytics());
        }

        @Override
        public void injectShowMoreCategoryFragment(app.news.showmore.category.ShowMoreNewsFragment instance) {
          app.news.showmore.category.ShowMoreCategoryFragmentFieldSetters.setCategoryService(instance, newsAnalytics());
        }

        @Override
        public void injectShowFolderNewsContentFragment(app.news.folder.content.ShowFolderNewsContentFragment instance) {
          app.news.folder.content.ShowFolderNewsContentFragmentFieldSetters.setFolderService(instance, newsAnalytics());
        }

        @Override
        public void injectNewsDetailFragment(app.offer.suboffer.OfferNavFragment instance) {
          // Gets the retained OfferNavigator, the same object that GroupOfferFragment and the
          // activity's getApiClient return.
          app.offer.suboffer.NewsDetailFragmentFieldSetters.setDetailPresenter(instance, offerNavigatorProvider.get());
        }

        @Override
        public void inject(app.offer.sector.BottomSheetSectorFragment instance) {
        }

        @Override
        public void inject(app.main.groupoffers.GroupOfferFragment instance) {
          // The same retained OfferNavigator as OfferNavFragment, plus the shared UserManager.
          app.main.groupoffers.GroupOfferFieldInjector.setViewModelFactory(instance, offerNavigatorProvider.get());
          app.main.groupoffers.GroupOfferFieldInjector.setEventTracker(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.offer.suboffer.list.SubOfferFragment instance) {
          app.offer.suboffer.list.SubOfferFieldInjector.setRepository(instance, offerAnalytics());
          app.offer.suboffer.list.SubOfferFieldInjector.setTracker(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.news.model.SimpleNewsFragment instance) {
          // SimpleNewsFragment gets its own new SectorItems.
          app.news.model.SimpleNewsFragmentFieldInjections.setSectorItems(instance, new SectorItems());
          app.news.model.SimpleNewsFragmentFieldInjections.setUserManager(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.offer.story.OfferFragment instance) {
          app.offer.story.OfferFieldInjections.setPerfectMatchAnalytics(instance, perfectMatchAnalytics());
          app.offer.story.OfferFieldInjections.setTracker(instance, userManagerProvider.get());
        }

        @Override
        public void inject(com.capgemini.oscar.screens.on_boarding.hello.HelloPageFragment instance) {
          app.ui.onboarding.hello.HelloPageFieldInjections.setNewsAnalytics(instance, newsAnalytics());
          app.ui.onboarding.hello.HelloPageFieldInjections.setUserManager(instance, userManagerProvider.get());
        }

        @Override
        public void inject(com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment instance) {
        }

        @Override
        public void inject(com.capgemini.oscar.screens.on_boarding.warning.WarningPrivacyFragment instance) {
        }

        @Override
        public void injectFragment(app.landevio.LandeVioFragment instance) {
          app.landevio.LandeVioInjections.assignIndustryAnalytics(instance, industryAnalytics());
          app.landevio.LandeVioInjections.assignUserManager(instance, userManagerProvider.get());
        }

        @Override
        public void injectClientFragment(app.perfectmatch.client.ui.ClientFragment instance) {
          // Each perfect-match fragment below gets its own new PerfectMatchAnalytics.
          app.perfectmatch.client.ui.ClientFragmentInjector.injectViewModel(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectLanguageFragment(app.perfectmatch.language.LanguageFragment instance) {
          app.perfectmatch.language.LanguageFragmentInjector.injectViewModel(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectLocationFragment(app.perfectmatch.location.LocationFragment instance) {
          app.perfectmatch.location.LocationFragmentInjector.injectViewModel(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectPmFragment(app.perfectmatch.noresult.NoResultFragment instance) {
          app.perfectmatch.noresult.PmFragmentInjector.injectViewModel(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectOfferFragment(app.perfectmatch.group.GroupOfferFragment instance) {
          app.perfectmatch.group.OfferFragmentInjector.injectViewModel(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectFragment(app.perfectmatch.reason.ReasonFragment instance) {
          app.perfectmatch.reason.ReasonFragmentFieldInjector.injectAnalytics(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectFragment(app.perfectmatch.suboffer.SubOfferFragment instance) {
          app.perfectmatch.suboffer.SubOfferFragmentFieldInjector.injectAnalytics(instance, perfectMatchAnalytics());
        }

        @Override
        public void injectFragment(app.perfectmatch.result.PerfectMatchResultFragment instance) {
          app.perfectmatch.result.ResultFragmentFieldInjector.injectAnalytics(instance, perfectMatchAnalytics());
        }

        @Override
        public void inject(app.ui.potentialroute.PotentialRouteFragment instance) {
          app.ui.potentialroute.PotentialRouteInjections.setPrimaryDependency(instance, industryAnalytics());
          app.ui.potentialroute.PotentialRouteInjections.setSecondaryDependency(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.profile.ProfileFragment instance) {
          app.profile.ProfileFragmentFieldInjector.setCreditData(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.profile.ProfileDetailFragment instance) {
          app.profile.ProfileSheetFieldInjector.setProfileData(instance, profileAnalytics());
          app.profile.ProfileSheetFieldInjector.setCreditData(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.profile.feedback.limit.ExpertLimitationFragment instance) {
        }

        @Override
        public void inject(app.profile.feedback.detail.FeedbackDetailFragment instance) {
        }

        @Override
        public void inject(app.dataprotection.DataProtectionNoticeSheet instance) {
          app.dataprotection.RgpdFragmentBinder.injectViewModelFactory(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.dataprotection.guest.GuestDataProtectionFragment instance) {
          app.dataprotection.guest.ContentFragmentBinder.injectViewModelFactory(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.rgpd.dialog.di.SsoNoticeFragment instance) {
          app.rgpd.dialog.di.ModalFragmentBinder.injectViewModelFactory(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.rgpd.dialog.di.ProfileSsoNoticeFragment instance) {
        }

        @Override
        public void inject(app.main.nav.MainNavFragment instance) {
          // Same NavViewModel as MoreNavigationFragment and SearchViewModel within this retained
          // scope.
          app.main.nav.SearchFragmentFieldInjector.setNavViewModel(instance, navViewModelProvider.get());
        }

        @Override
        public void inject(app.main.nav.MainSearchFragment instance) {
          app.main.nav.SearchScreenFieldInjector.setSpeechRecognizer(instance, new OscarSpeechRecognizer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)));
        }

        @Override
        public void inject(app.search.result.adapter.ResultFragment instance) {
          app.search.result.adapter.ResultFieldInjector.setSearchAnalytics(instance, searchAnalytics());
          app.search.result.adapter.ResultFieldInjector.setUserManager(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.search.showmore.ShowMoreFragment instance) {
          app.search.showmore.ShowMoreFieldInjector.setPerfectMatchAnalytics(instance, perfectMatchAnalytics());
          app.search.showmore.ShowMoreFieldInjector.setSearchAnalytics(instance, searchAnalytics());
          app.search.showmore.ShowMoreFieldInjector.setUserManager(instance, userManagerProvider.get());
        }

        @Override
        public void inject(app.screens.wins.detail.WinDetailFragment instance) {
          // The wins fragments and sheets below each get a new WinsAnalytics.
          app.screens.wins.detail.WinDetailFieldInjector.setViewModelProvider(instance, winsAnalytics());
        }

        @Override
        public void inject(app.screens.wins.list.WinsListEmptyFragment instance) {
          app.screens.wins.list.WinsFragmentFieldInjector.setViewModelProvider(instance, winsAnalytics());
        }

        @Override
        public void inject(app.screens.wins.list.WinsListFragment instance) {
          app.screens.wins.list.WinsListItemFieldInjector.setViewModelProvider(instance, winsAnalytics());
        }

        @Override
        public void inject(app.screens.wins.sheets.DescriptionSheet instance) {
          app.screens.wins.sheets.WinDetailFragmentCoordinatorInjector.injectCoordinator(instance, winsAnalytics());
        }

        @Override
        public void inject(app.screens.wins.sheets.ManageWinSheet instance) {
          app.screens.wins.sheets.WinDetailEditCoordinatorInjector.injectCoordinator(instance, winsAnalytics());
        }

        @Override
        public void inject(app.screens.wins.sheets.NameWinSheet instance) {
          app.screens.wins.sheets.WinDetailListCoordinatorInjector.injectCoordinator(instance, winsAnalytics());
        }

        @Override
        public void inject(com.capgemini.oscar.screens.wins.submit.WinSubmitFragment instance) {
          app.ui.wins.submit.inject.WinSubmitFragmentCoordinatorInjector.injectCoordinator(instance, winsAnalytics());
        }

        @Override
        public void inject(com.capgemini.oscar.screens.wins.submit.lock.WinSubmitLockFragment instance) {
          app.hilt.submit.lock.LockFragmentFieldInjector.setLockState(instance, winsAnalytics());
        }

        @Override
        public void inject(com.capgemini.oscar.screens.wins.submit.opportunity.WinSelectOpportunityFragment instance) {
          app.hilt.submit.opportunity.SelectOpportunityFieldInjector.setOpportunityState(instance, winsAnalytics());
        }

        @Override
        public void inject(com.capgemini.oscar.screens.wins.submit.recap.WinOpportunityRecapFragment instance) {
          app.hilt.submit.recap.RecapFieldInjector.setRecapState(instance, winsAnalytics());
        }

        @Override
        public void inject(app.hilt.base.SubmitWarningBottomSheet instance) {
        }

        @Override
        public void inject(ui.cxoprofile.CxOProfileFragment instance) {
          // Direct field writes like this one require the fragment field to be visible from this
          // package.
          instance.industryAnalytics = industryAnalytics();
        }

        @Override
        public void inject(ui.definition.DefinitionFragment instance) {
        }

        @Override
        public void inject(app.expert.profile.ExpertProfileFragment instance) {
          instance.searchAnalytics = searchAnalytics();
        }

        @Override
        public void inject(app.expert.profile.GuestExpertProfileFragment instance) {
          instance.searchAnalytics = searchAnalytics();
        }

        @Override
        public void inject(app.expertlist.ExpertSupportFragment instance) {
        }

        @Override
        public void inject(app.externalfiles.ExternalFilesFragment instance) {
          instance.userManager = userManagerProvider.get();
        }

        @Override
        public void inject(app.screens.main.news.MainNewsFragment instance) {
        }

        @Override
        public void inject(app.cxo.CxOScreenFragment instance) {
          // CxOScreenFragment's nav becomes the retained CxONavController shared with MainActivity
          // and CxOTopicsFragment.
          instance.nav = cxONavControllerProvider.get();
        }

        @Override
        public void inject(app.cxo.detail.CxODetailFragment instance) {
          // The detail fragment gets a new InterviewAnalytics per injection.
          instance.cxOAnalytics = interviewAnalytics();
        }

        @Override
        public void inject(app.main.topic.cxo.CxOTopicsFragment instance) {
          // Third holder of the retained CxONavController, alongside MainActivity and
          // CxOScreenFragment.
          instance.mainCxOContainerNavigation = cxONavControllerProvider.get();
        }

        @Override
        public void inject(f.c.a.g.m.w.expertsheet.ExpertContactSheet instance) {
          // This sheet gets a new SearchAnalytics and the shared UserManager.
          instance.searchAnalytics = searchAnalytics();
          instance.userManager = userManagerProvider.get();
        }

        @Override
        public void inject(f.c.a.g.m.w.expertsheet.ExpertLimitationSheet instance) {
          instance.userManager = userManagerProvider.get();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Fragments reuse the activity's factory setup, so they see the same ViewModel keys and
          // get each ViewModel through a new ViewModelCBuilder.
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Requires the view before build().
         */
        private final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ProviderComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl();
          }
        }

        /**
         * Injects views inflated inside fragments; each of the three receives the shared
         * UserManager.
         */
        private final class ViewWithFragmentCImpl extends ProviderComponent {
          @Override
          public void inject(com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton instance) {
            app.favorite.inject.FavoriteButtonBinder.bindDependency(instance, userManagerProvider.get());
          }

          @Override
          public void onSectorAttached(com.capgemini.oscar.ui.sectors.SectorChangeView instance) {
            app.ui.sectors.SectorInjector.injectStore(instance, userManagerProvider.get());
          }

          @Override
          public void onTagSectorAttached(com.capgemini.oscar.ui.tags.sector.TagSectorList instance) {
            app.ui.tags.sector.TagSectorInjector.injectStore(instance, userManagerProvider.get());
          }

        }
      }
    }
  }

  /**
   * Provider switch for ids 0 to 35 as assigned in AppComponent.initialize. Each case builds its
   * dependencies through other cached providers, so the first get() of a deep binding builds its
   * whole chain once.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: return (T) new AnalyticsManager();
        case 1: return (T) new LocaleDataCacheImpl();
        // UserManagerImpl needs the application Context plus the locale cache and the analytics
        // manager, which their get() calls build first if needed.
        case 2: return (T) new UserManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), localeDataCacheProvider.get(), analyticsManagerProvider.get());
        // The single Moshi that the graph caches for its own users.
        case 3: return (T) ServiceProvider.provideService(appModule);
        // The interceptor comes straight from its helper, not from a cached provider. Because this
        // client is itself cached, it ends up holding one interceptor instance.
        case 4: return (T) InterceptedOkHttpClientProvider.provideInterceptedOkHttpClient(appModule, InterceptorProvider.provideInterceptor(appModule));
        // AuthApi is built on the intercepted client, without the authenticator.
        case 5: return (T) AuthApiProvider.provideAuthApi(appModule, interceptedOkHttpClientProvider.get());
        // Must exist before MainApi, GportApi and the authenticating client, which all take it. It
        // depends only on AuthApi and UserManager, so no cycle arises.
        case 6: return (T) new AuthRepository(authApiProvider.get(), userManagerProvider.get());
        case 7: return (T) MainApiProvider.provideMainApi(appModule, interceptedOkHttpClientProvider.get(), authRepositoryProvider.get());
        case 8: return (T) GportApiProvider.provideGportApi(appModule, interceptedOkHttpClientProvider.get(), authRepositoryProvider.get());
        // Yields the client returned by getHttpClient; MainApi and GportApi are created through
        // their own helpers from the same two inputs.
        case 9: return (T) OkHttpClientProvider.provideOkHttpClient(appModule, interceptedOkHttpClientProvider.get(), authRepositoryProvider.get());
        case 10: return (T) new ErrorSnackBar();
        case 11: return (T) new ErrorSnackbarPresenter();
        case 12: return (T) new AuthNavigator();
        case 13: return (T) new EncryptedStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), userManagerProvider.get());
        // The news, favorites and sector databases each take the Application, the UserManager and
        // the shared EncryptedStore.
        case 14: return (T) new NewsDataBase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), userManagerProvider.get(), encryptedStoreProvider.get());
        case 15: return (T) new NewsManager(newsDataBaseProvider.get());
        // FavoriteDataBase and FavoriteManager each receive their own FavoriteConverter. Building
        // either one forces NewsManager into existence through homeNewsConverter.
        case 16: return (T) new FavoriteDataBase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), moshiProvider.get(), userManagerProvider.get(), favoriteConverter(), encryptedStoreProvider.get());
        case 17: return (T) new FavoriteRepository(mainApiProvider.get());
        // FavoriteRepository needs MainApi, so the first FavoriteManager also builds the
        // authenticated network chain.
        case 18: return (T) new FavoriteManager(favoriteDataBaseProvider.get(), favoriteConverter(), favoriteRepositoryProvider.get(), errorSnackBarProvider.get());
        case 19: return (T) new SectorDataBase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), userManagerProvider.get(), encryptedStoreProvider.get());
        case 20: return (T) new SectorManager(sectorDataBaseProvider.get());
        // BottomSheetManager wraps FavoriteManager, and OfferFavoriteManager (id 22) wraps
        // BottomSheetManager. Requesting id 22 first therefore builds id 21, then id 18 and its
        // database.
        case 21: return (T) new BottomSheetManager(favoriteManagerProvider.get(), errorSnackBarProvider.get());
        case 22: return (T) new OfferFavoriteManager(bottomSheetManagerProvider.get());
        case 23: return (T) new ProfileRepository(userManagerProvider.get(), mainApiProvider.get());
        case 24: return (T) new IndustriesRepository(mainApiProvider.get());
        case 25: return (T) new ShowAllRepository(mainApiProvider.get());
        case 26: return (T) new WinRepository(mainApiProvider.get(), localeDataCacheProvider.get());
        case 27: return (T) new OfferRepository(mainApiProvider.get(), localeDataCacheProvider.get());
        case 28: return (T) new TopicRepository(mainApiProvider.get());
        case 29: return (T) new ExpertRepository(mainApiProvider.get(), localeDataCacheProvider.get());
        // NewsRepository is the only repository that uses both MainApi and GportApi.
        case 30: return (T) new NewsRepository(userManagerProvider.get(), mainApiProvider.get(), gportApiProvider.get(), localeDataCacheProvider.get());
        case 31: return (T) new PerfectMatchRepository(mainApiProvider.get());
        case 32: return (T) new SearchRepository(mainApiProvider.get(), localeDataCacheProvider.get());
        case 33: return (T) new GportRepository(gportApiProvider.get());
        case 34: return (T) new AudioManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        case 35: return (T) new PageDirectionTracker();
        // Reached only if a field in initialize is given an id outside 0 to 35.
        default: throw new AssertionError(id);
      }
    }
  }
}
