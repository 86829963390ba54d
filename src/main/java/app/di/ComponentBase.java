/*
 * Combines the activity-level injector interfaces of many screens into one abstract Hilt activity
 * component type. It also carries Hilt's ActivityComponent marker and the entry points Hilt uses
 * to obtain default view model factories and to build fragment and view components. The class has
 * no body, so every method declared by the listed interfaces stays abstract here, and a concrete
 * subclass must implement all of them. Adding or removing an interface in this list changes which
 * methods that subclass has to provide.
 */
package app.di;

import app.core.ui.ConfigurationInjector;
import app.di.core.AccountComponent;
import app.aldara.AldaRaInjector;
import app.cover.CoverInjector;
import app.screens.cxoprofile.CxoProfileComponent;
import app.dataprotection.DataProtectionInjector;
import app.screens.expert.ExpertProfileInjector;
import app.screens.expert.booking.BookingActivityInjector;
import app.screens.expert.booking.NoBookingActivityInjector;
import app.screens.expert.booking.calendar.BookingCalendarActivityInjector;
import app.screens.expertlist.ExpertListInjector;
import app.screens.externalfiles.ExternalFilesInjector;
import app.favorite.folder2.FavoriteInjector;
import app.favorite.detail.DetailFolderInjector;
import app.ui.mainguest.MainGuestInjector;
import app.screens.home.main.TransitionInjector;
import app.main.industry2.IndustryDetailActivityComponent;
import app.news.showmore.section.ShowMoreNewsActivityInjector;
import app.offer.suboffer.list.SubOfferActivityInjector;
import app.interview.detail.InterviewActivityInjector;
import app.auth.login.HelloLoginComponent;
import app.auth.sso.AuthActivityComponent;
import app.news.model.SimpleNewsActivityInjector;
import screens.news.external.WebNewsActivityInjector;
import screens.news.external.WebSharedNewsActivityInjector;
import app.offer.story.OfferActivityInjector;
import app.onboarding.sectors.OnBoardingActivityInjector;
import app.landevio.LandeVioInjector;
import app.perfectmatch.PerfectMatchInjector;
import app.perfectmatch.result.ResultActivityInjector;
import app.profile.ProfileActivityInjector;
import app.profile.feedback.limit.CreditProfileActivityInjector;
import app.profile.feedback.detail.FeedbackDetailActivityInjector;
import app.feedback.home.di.FeedbackHomeInjector;
import app.profile.injection.feedbackstory.FeedbackStoryCreditActivityInjector;
import app.sector.di.SectorInjector;
import app.ui.potentialroute.PotentialRouteActivityInjector;
import app.search.showmore.ShowMoreActivityInjector;
import app.ralrolin.RalroLinComponent;
import app.screens.splash.SplashActivityInjector;
import app.industry.usecase.showmore.ShowMoreUseCasesActivityInjector;
import app.common.web.CommonWebActivityInjector;
import app.screens.wins.detail.WinDetailActivityInjector;
import app.screens.wins.list.WinsListActivityInjector;
import app.ui.wins.submit.inject.WinSubmitActivityComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Several interfaces share simple names with types in other packages, so fully qualified names
 * keep them apart. For example, app.di.core.CoreComponent is written out because
 * app.di.CoreComponent is a different class in this package, and the simple name would resolve to
 * that class.
 */
public abstract class ComponentBase
        implements
        ConfigurationInjector,
        app.di.core.CoreComponent,
        AccountComponent,
        HelloLoginComponent,
        AuthActivityComponent,
        CommonWebActivityInjector,
        CoverInjector,
        AldaRaInjector,
        CxoProfileComponent,
        ExpertProfileInjector,
        BookingActivityInjector,
        NoBookingActivityInjector,
        BookingCalendarActivityInjector,
        ExpertListInjector,
        ExternalFilesInjector,
        FavoriteInjector,
        DetailFolderInjector,
        ShowMoreUseCasesActivityInjector,
        InterviewActivityInjector,
        MainGuestInjector,
        TransitionInjector,
        IndustryDetailActivityComponent,
        ShowMoreNewsActivityInjector,
        SubOfferActivityInjector,
        WebNewsActivityInjector,
        WebSharedNewsActivityInjector,
        SimpleNewsActivityInjector,
        OfferActivityInjector,
        OnBoardingActivityInjector,
        LandeVioInjector,
        PerfectMatchInjector,
        ResultActivityInjector,
        PotentialRouteActivityInjector,
        ProfileActivityInjector,
        CreditProfileActivityInjector,
        FeedbackStoryCreditActivityInjector,
        FeedbackDetailActivityInjector,
        FeedbackHomeInjector,
        SectorInjector,
        DataProtectionInjector,
        ShowMoreActivityInjector,
        RalroLinComponent,
        SplashActivityInjector,
        WinDetailActivityInjector,
        WinsListActivityInjector,
        WinSubmitActivityComponent,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
}
