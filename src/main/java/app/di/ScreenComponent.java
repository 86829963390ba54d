/*
 * Combines the fragment-level injector interfaces of many screens, sheets and dialogs into one
 * abstract Hilt fragment component type. It also carries Hilt's FragmentComponent marker, the
 * entry point for default fragment view model factories and the builder entry point for
 * view-with-fragment components. The class has no body, so every method declared by these
 * interfaces stays abstract here and must be implemented by a concrete subclass. Some imported
 * names, such as SectorInjector and ComponentInjector, come from different packages than
 * same-named types used elsewhere in app.di, so check the import before adding or moving an
 * interface.
 */
package app.di;

import app.favorite.folder.FolderComponent;
import app.favorite.question.FragmentInjector;
import app.favorite.bottomsheet.BottomSheetComponent;
import app.aldara.AldaRaFragmentInjector;
import app.podcast.player.ScreenInjector;
import app.cover.CoverFragmentInjector;
import app.cover.GuestCoverInjector;
import app.cover.chapters.BottomSheetInjector;
import app.cover.rating.RatingSheetInjector;
import app.screens.cxoprofile.CxoProfileFragmentComponent;
import app.dataprotection.guest.ContentFragmentInjector;
import app.rgpd.dialog.di.DialogFragmentInjector;
import app.rgpd.dialog.di.ModalFragmentInjector;
import app.screens.definition.DefinitionInjector;
import app.screens.expert.ExpertProfileFragmentInjector;
import app.screens.expert.ExpertProfileSheetInjector;
import app.screens.expert.booking.BookingFragmentInjector;
import app.screens.expert.booking.calendar.BookingCalendarFragmentInjector;
import app.screens.expert.booking.calendar.options.BookingOptionsInjector;
import app.screens.expert.sheet.ExpertSheetFragmentInjector;
import app.screens.expert.sheet.ExpertSheetInjector;
import app.screens.expertlist.ExpertListFragmentInjector;
import app.screens.externalfiles.ExternalFilesFragmentInjector;
import app.favorite.folder2.FavoriteFragmentInjector;
import app.favorite.detail.DetailFolderFragmentInjector;
import app.screens.home.guest.news.MainNewsInjector;
import app.screens.home.main.cxo.CxoFragmentInjector;
import app.screens.home.main.cxo.detail.CxoDetailFragmentInjector;
import app.screens.home.main.cxo.topic.TopicCxoFragmentInjector;
import app.main.industry.MainIndustryFragmentComponent;
import app.main.industry2.IndustryFragmentComponent;
import app.screens.main.news2.MainNewsFragmentComponent;
import app.news.showmore.category.ShowMoreCategoryFragmentComponent;
import app.news.folder.content.ShowFolderNewsContentFragmentInjector;
import app.offer.suboffer.NewsDetailFragmentInjector;
import app.main.groupoffers.GroupOfferInjector;
import app.offer.sector.SectorBottomSheetInjector;
import app.offer.suboffer.list.SubOfferFragmentInjector;
import app.main.more.SearchFragmentComponent;
import app.main.more.SearchResultsFragmentComponent;
import app.imperative.sheet.ImperativeInjector;
import app.interview.detail.InterviewFragmentInjector;
import app.auth.sso.AuthFragmentComponent;
import app.news.model.SimpleNewsFragmentInjector;
import app.offer.story.OfferFragmentInjector;
import app.ui.onboarding.hello.HelloPageFragmentInjector;
import app.onboarding.warning.WarningPrivacyInjector;
import app.onboarding.sector.SectorInjector;
import app.landevio.LandeVioFragmentInjector;
import app.perfectmatch.result.ResultFragmentInjector;
import app.perfectmatch.client.ui.ClientFragmentComponent;
import app.perfectmatch.language.LanguageFragmentComponent;
import app.perfectmatch.location.LocationFragmentComponent;
import app.perfectmatch.group.OfferFragmentComponent;
import app.perfectmatch.noresult.PmFragmentComponent;
import app.perfectmatch.reason.ReasonFragmentInjector;
import app.profile.ProfileFragmentInjector;
import app.profile.ProfileSheetInjector;
import app.profile.feedback.limit.CreditProfileFragmentInjector;
import app.profile.feedback.detail.FeedbackDetailFragmentInjector;
import app.ui.potentialroute.PotentialRouteFragmentInjector;
import app.main.nav.SearchFragmentInjector;
import app.main.nav.SearchScreenInjector;
import app.search.result.adapter.ResultInjector;
import app.search.showmore.ShowMoreFragmentInjector;
import app.industry.usecase.IndustryUseCaseInjector;
import app.industry.usecase.showmore.ShowMoreUseCasesFragmentInjector;
import app.common.web.ComponentInjector;
import app.screens.wins.detail.WinDetailFragmentInjector;
import app.screens.wins.list.WinsFragmentInjector;
import app.screens.wins.list.WinsListItemInjector;
import app.screens.wins.sheets.WinDetailEditComponent;
import app.screens.wins.sheets.WinDetailFragmentComponent;
import app.screens.wins.sheets.WinDetailListComponent;
import app.ui.wins.submit.inject.WinSubmitFragmentComponent;
import app.hilt.base.FlaggedFragmentInjector;
import app.hilt.submit.lock.LockFragmentInjector;
import app.hilt.submit.opportunity.SelectOpportunityInjector;
import app.hilt.submit.recap.RecapInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fully qualified names are needed wherever a simple name is already taken. FragmentInjector is
 * imported from app.favorite.question, so the data-protection one is written in full.
 * SubOfferFragmentInjector is imported from app.offer.suboffer.list, so the perfect-match one is
 * also written in full. Hilt's FragmentComponent is qualified because app.di.FragmentComponent is
 * a separate class in this package.
 */
public abstract class ScreenComponent
        implements
        AuthFragmentComponent,
        BottomSheetComponent,
        FolderComponent,
        FragmentInjector,
        ScreenInjector,
        ComponentInjector,
        CoverFragmentInjector,
        GuestCoverInjector,
        BottomSheetInjector,
        RatingSheetInjector,
        AldaRaFragmentInjector,
        CxoProfileFragmentComponent,
        DefinitionInjector,
        ExpertProfileFragmentInjector,
        ExpertProfileSheetInjector,
        BookingFragmentInjector,
        BookingCalendarFragmentInjector,
        BookingOptionsInjector,
        ExpertSheetInjector,
        ExpertSheetFragmentInjector,
        ExpertListFragmentInjector,
        ExternalFilesFragmentInjector,
        FavoriteFragmentInjector,
        DetailFolderFragmentInjector,
        ImperativeInjector,
        IndustryUseCaseInjector,
        ShowMoreUseCasesFragmentInjector,
        InterviewFragmentInjector,
        MainNewsInjector,
        CxoFragmentInjector,
        CxoDetailFragmentInjector,
        TopicCxoFragmentInjector,
        MainIndustryFragmentComponent,
        IndustryFragmentComponent,
        SearchFragmentComponent,
        SearchResultsFragmentComponent,
        MainNewsFragmentComponent,
        ShowMoreCategoryFragmentComponent,
        ShowFolderNewsContentFragmentInjector,
        NewsDetailFragmentInjector,
        SectorBottomSheetInjector,
        GroupOfferInjector,
        SubOfferFragmentInjector,
        SimpleNewsFragmentInjector,
        OfferFragmentInjector,
        HelloPageFragmentInjector,
        SectorInjector,
        WarningPrivacyInjector,
        LandeVioFragmentInjector,
        ClientFragmentComponent,
        LanguageFragmentComponent,
        LocationFragmentComponent,
        PmFragmentComponent,
        OfferFragmentComponent,
        ReasonFragmentInjector,
        app.perfectmatch.suboffer.SubOfferFragmentInjector,
        ResultFragmentInjector,
        PotentialRouteFragmentInjector,
        ProfileFragmentInjector,
        ProfileSheetInjector,
        CreditProfileFragmentInjector,
        FeedbackDetailFragmentInjector,
        app.dataprotection.FragmentInjector,
        ContentFragmentInjector,
        ModalFragmentInjector,
        DialogFragmentInjector,
        SearchFragmentInjector,
        SearchScreenInjector,
        ResultInjector,
        ShowMoreFragmentInjector,
        WinDetailFragmentInjector,
        WinsFragmentInjector,
        WinsListItemInjector,
        WinDetailFragmentComponent,
        WinDetailEditComponent,
        WinDetailListComponent,
        WinSubmitFragmentComponent,
        LockFragmentInjector,
        SelectOpportunityInjector,
        RecapInjector,
        FlaggedFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
