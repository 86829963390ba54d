/*
 * Turns API card groups into `SnackTemplate` pages and packs them into a `Story`, either from a
 * bare list of groups or from an `Offer`. Each card's type string is routed by `convertByType` to
 * one per-type converter. That converter reads fields from `card.data`, forces the required ones
 * with `!!`, wraps them in a view model and passes that, together with the parsed `Universe`, to
 * `SnackViewFactory.createTemplate`. Any failure inside a per-type converter is logged and
 * rethrown as a `ParsingException` naming the template. The group-level walkers then either merge
 * a multi-card group into one `DigDeepPage` or convert a single card, and they drop whatever
 * fails.
 */
package app.converters

import app.home.cards.FeaturedOfferItem
import app.offer.story.Story
import app.snack.page.IxveNia
import app.snack.page.SnackTemplate
import app.snack.page.SnackViewFactory
import app.ixvenia.ui.DigDeepPage
import app.ui.bindings.DateUtils
import app.ui.bullets2.AnimatedCardView
import app.ui.bullets2.AnimationCardHolder
import app.ui.bullets2.BulletContentPage
import app.ui.bullets2.BulletListPage
import app.ui.bullets2.ButtonCardHolder
import app.ui.bullets2.CustomStoryTemplate
import app.ui.bullets2.ElevatorCardView
import app.ui.bullets2.GraphCardView
import app.ui.bullets2.HtmlStoryTemplate
import app.ui.bullets2.ImageCardHolder
import app.ui.bullets2.ImageCardView
import app.ui.bullets2.ListCardHolder
import app.ui.bullets2.LogoCardView
import app.ui.bullets2.LogosCardView
import app.ui.bullets2.QuoteTemplate
import app.ui.bullets2.SearchResultsView
import app.ui.bullets2.SectionedListTemplate
import app.ui.bullets2.VideoStoryTemplate
import app.ui.common.Universe
import app.ui.util.addNotNull
import app.ui.util.nullIfBlank
import app.ui.win.model.entity.ExpertViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.Data
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.application.MainApplication

import logging.core.Logger

import java.util.Locale

/**
 * Holds no state other than `expertConverter`, which is used only to format expert languages, so
 * one instance can convert any number of offers or stories.
 */
class StoryConverter(private val expertConverter: ExpertMapper) {

    // 1-to-1 mapping
    fun convertAnimation(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            // A null `card.data` throws inside the `try`, so it too reaches the catch below and
            // comes out as the generic template error rather than this "null card" message.
            val data = card.data ?: throw ParsingException("AnimationTemplate null card")
            // The file type is upper-cased with `Locale.ROOT` so a lowercase value from the API
            // can match an enum constant name on any device locale. An unknown type makes
            // `valueOf` throw `IllegalArgumentException`, which the catch converts like any other
            // failure.
            val animationType = AnimatedCardView.AnimationType.valueOf(data.animation!!.fileType!!.toUpperCase(Locale.ROOT))
            // Both the animation object and its URL are required here. A missing one raises
            // `NullPointerException` and the card fails to convert.
            val animationInfo = AnimatedCardView.Animation(animationType, data.animation!!.url!!)
            SnackViewFactory.createTemplate(
                AnimatedCardView.ViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    subTitle = data.title,
                    content = data.description,
                    animation = animationInfo,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            // Every exception, including `NullPointerException` from a `!!` on a missing required
            // field, is logged here. It is then replaced by a `ParsingException` built from the
            // template name alone, with the original exception not passed to it.
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("AnimationTemplate")
        }
    }

    /**
     * Requires a label and a photo URL; the subtitle may be null.
     */
    fun convertBigImage(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("BigImageTextTemplate null card")
            SnackViewFactory.createTemplate(
                ImageCardView.ViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    imageUrl = data.photo!!.url!!,
                    subTitle = data.title,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("BigImageTextTemplate")
        }
    }

    fun convertBigPoints(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("BigPointTemplate null card")
            // A null `bigPoints` becomes an empty list, so only the label is required and the page
            // can render with no bullets. `convertKeyFact` instead requires `bigPoints`.
            SnackViewFactory.createTemplate(
                BulletListPage.BulletListViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    subTitle = data.title,
                    bullets = data.bigPoints ?: emptyList(),
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("BigPointTemplate")
        }
    }

    fun convertBulletPoints(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("BulletPointTemplate null card")
            // The bullet list itself is required. Blank labels or descriptions inside each bullet
            // are turned into null by `nullIfBlank`, so the view receives an absent value instead
            // of whitespace.
            val bullets = data.bulletPoints!!.map {
                BulletContentPage.BulletPointContent(
                    title = it.label?.nullIfBlank(),
                    content = it.description?.nullIfBlank()
                )
            }
            // The subtitle is taken from `description` here, whereas most other converters use
            // `title`.
            SnackViewFactory.createTemplate(
                BulletContentPage.BulletContentViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    subTitle = data.description,
                    bulletList = bullets,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("BulletPointTemplate")
        }
    }

    fun convertData(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("DataTemplate null card")
            // Every graph field is mandatory: source texts, growth rate, and for both `number1`
            // and `number2` the unit, number and date. Any one missing makes the whole card fail
            // as `DataTemplate`.
            SnackViewFactory.createTemplate(
                GraphCardView.GraphCardViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    subTitle = data.description!!,
                    graphContent = data.sourceDescription!!,
                    graphSubtitle = data.sourceName!!,
                    graphValue = data.growthRate!!,
                    unitStart = data.number1!!.unit!!,
                    unitEnd = data.number2!!.unit!!,
                    valueStart = data.number1!!.number!!,
                    valueEnd = data.number2!!.number!!,
                    yearStart = data.number1!!.date!!,
                    yearEnd = data.number2!!.date!!,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("DataTemplate")
        }
    }

    fun convertElevatorPitch(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("ElevatorTemplate null card")
            // Needs two complete title/description pairs, mapped to the upper and lower halves of
            // the view; both `title2` and `description2` are required.
            SnackViewFactory.createTemplate(
                ElevatorCardView.ElevatorCardViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    subtitleUp = data.title!!,
                    contentUp = data.description!!,
                    subtitleDown = data.title2!!,
                    contentDown = data.description2!!,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("ElevatorTemplate")
        }
    }

    fun convertFullTranscript(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("ScrollableTemplate null card")
            // The required title is wrapped in an `<ft>` tag ahead of the HTML body. For example,
            // title "Intro" with body "<p>x</p>" yields "<ft>Intro</ft><p>x</p>".
            val htmlContent = "<ft>${data.title!!}</ft>${data.htmlLightField}"
            SnackViewFactory.createTemplate(
                CustomStoryTemplate.SimpleStoryViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    html = htmlContent,
                    title = data.title,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("ScrollableTemplate")
        }
    }

    fun convertGtmTools(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("GtmToolsTemplate null card")
            // The title and button label come from app string resources through
            // `MainApplication.INSTANCE`. Only `gPortId` is read from the card data.
            val title = MainApplication.INSTANCE.getString(R.string.template_gtm_tools_title)
            val buttonLabel = MainApplication.INSTANCE.getString(R.string.template_gtm_tools_button)
            // A non-empty offer title wins and marks a sub-offer: offerTitle "Cloud" gives
            // ("Cloud", true). A null or "" offerTitle falls back to ("offerGroupTitle", false),
            // and `orEmpty()` below turns a null group title into "".
            val (eventTitle, isOffer) = if (cardsGroup.offerTitle.isNullOrEmpty()) {
                cardsGroup.offerGroupTitle to false
            } else {
                cardsGroup.offerTitle to true
            }
            SnackViewFactory.createTemplate(
                ButtonCardHolder.ButtonCardModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = title,
                    buttonText = buttonLabel,
                    gPortId = data.gPortId!!,
                    offerTitle = eventTitle.orEmpty(),
                    isSubOffer = isOffer
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("GtmToolsTemplate")
        }
    }

    fun convertImageText(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("ImageTextTemplate null card")
            // Unlike `convertBigImage`, the photo is optional here: a missing photo or URL becomes
            // an empty string, and only the label is required.
            SnackViewFactory.createTemplate(
                ImageCardHolder.ImageCardModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    imageUrl = data.photo?.url.orEmpty(),
                    subTitle = data.title,
                    content = data.description,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("ImageTextTemplate")
        }
    }

    fun convertInterlayer(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("Interlayer null card")
            // No field is forced here, so this converter fails only on a null `card.data`; both
            // the title and the animation URL may be null.
            SnackViewFactory.createTemplate(
                AnimationCardHolder.AnimationCardModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.title,
                    animationUrl = data.animation?.url,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("Interlayer Template")
        }
    }

    fun convertKeyFact(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("KeyFactTemplate null card")
            // Key facts require the `bigPoints` list, while `convertBigPoints` defaults it to
            // empty.
            SnackViewFactory.createTemplate(
                ListCardHolder.ListCardModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    subTitle = data.title,
                    bullets = data.bigPoints!!,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("KeyFactTemplate")
        }
    }

    private fun convertExperts(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("CardGroupToListExperts null card")
            // A null `experts` list gives an empty list. Each expert's status goes through
            // `EnumTypeExpertDisponibility.Companion.valueOf`, and its languages are formatted by
            // the `formatLanguages` extension brought into scope by `with(expertConverter)`.
            val experts = data.experts?.map {
                val name = "${it.firstName} ${it.lastName}"
                ExpertViewModel(
                    expert = it,
                    name = it.photo?.url,
                    sector = it.title,
                    location = with(expertConverter) { it.languages.formatLanguages() },
                    description = it.area,
                    acronym = name,
                    disponibility = EnumTypeExpertDisponibility.Companion.valueOf(it.status)
                )
            } ?: emptyList()
            // `offerTitle` is used whenever it is non-null, even if empty, which differs from the
            // `isNullOrEmpty` test in `convertGtmTools`. The subtitle is the resource text, a
            // space, then this title.
            val flowTitle = cardsGroup.offerTitle ?: cardsGroup.offerGroupTitle
            val noResultTitle = MainApplication.INSTANCE.resources.getString(R.string.oscar_search_best_cases_title) + " " + flowTitle
            val title = MainApplication.INSTANCE.resources.getString(R.string.list_template_gol_title)
            val noResultDesc = MainApplication.INSTANCE.resources.getString(R.string.oscar_search_best_cases_description_no_result)
            val buttonTitle = MainApplication.INSTANCE.resources.getString(R.string.reference_panel_new_search)
            // The no-result texts fill `subTitle` and `describeButton`, and `loadMoreType`
            // `EXPERT` tells the results view which kind of search to continue.
            SnackViewFactory.createTemplate(
                SearchResultsView.ViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    loadMoreType = ResultType.EXPERT,
                    title = title,
                    elements = experts,
                    buttonText = buttonTitle,
                    subTitle = noResultTitle,
                    describeButton = noResultDesc,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("CardGroupToListExperts")
        }
    }

    private fun convertOffers(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("CardGroupToListOffers null card")
            // A null `offers` list gives an empty list. A missing description becomes "", while
            // the photo URL and title stay nullable.
            val offers = data.offers?.map {
                FeaturedOfferItem(
                    it,
                    it.type,
                    it.photo?.url,
                    it.description.orEmpty(),
                    it.title,
                    null
                )
            } ?: emptyList()
            val title = MainApplication.INSTANCE.resources.getString(R.string.list_template_offer_title)
            val buttonTitle = MainApplication.INSTANCE.resources.getString(R.string.oscar_view_offer_button_title)
            // Offers lists carry no subtitle and no button description, unlike the experts list
            // built by the same view model.
            SnackViewFactory.createTemplate(
                SearchResultsView.ViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    loadMoreType = ResultType.OFFER,
                    title = title,
                    elements = offers,
                    buttonText = buttonTitle,
                    subTitle = null,
                    describeButton = null,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("CardGroupToListOffers")
        }
    }

    fun convertLogoText(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("LogoTextTemplate null card")
            SnackViewFactory.createTemplate(
                LogoCardView.ViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    logoUrl = data.logo!!.url!!,
                    subTitle = data.title,
                    content = data.description,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("LogoTextTemplate")
        }
    }

    fun convertLogo(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("LogoTemplate null card")
            // A null `logos` list leaves the list empty. However, any logo present must have a
            // URL, and the label, title and description are all required.
            val logos = mutableListOf<String>()
            data.logos?.let { li -> li.forEach {
                logos.add(it.url!!)
            } }
            SnackViewFactory.createTemplate(
                LogosCardView.ViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    logos = logos,
                    subTitle = data.title!!,
                    content = data.description!!,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("LogoTemplate")
        }
    }

    fun convertProsCons(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("ProsConsTemplate null card")
            // Builds one header per pros/cons section, keeping sections and their arguments in API
            // order. Each argument keeps its `isPositive` flag, so one list can mix pros and cons;
            // a null `prosCons` gives no sections.
            val headerData = mutableListOf<SectionedListTemplate.HeaderData>()
            data.prosCons?.let { ai ->
                ai.forEach {
                    val h = SectionedListTemplate.HeaderData(it.title)
                    val items = mutableListOf<SectionedListTemplate.ProConItem>()
                    it.arguments.forEach {
                        items.add(SectionedListTemplate.ProConItem(it.isPositive, it.argument))
                    }
                    // Items are assigned after construction because `HeaderData` is built from the
                    // title only.
                    h.items = items
                    headerData.add(h)
                }
            }
            SnackViewFactory.createTemplate(
                SectionedListTemplate.SectionedListViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    dataList = headerData,
                    subTitle = data.description,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("ProsConsTemplate")
        }
    }

    fun convertPunchline(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("QuoteTemplate null card")
            // Same fields as `convertQuote` but a different view model class. The label and quote
            // are required, and the author's name and job title may be null.
            SnackViewFactory.createTemplate(
                QuoteTemplate.QuoteTextViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    citation = data.quote!!,
                    subTitle = data.author?.name,
                    info = data.author?.jobTitle,
                    reversedLabel = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("QuoteTemplate")
        }
    }

    fun convertQuote(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("QuoteTemplate null card")
            SnackViewFactory.createTemplate(
                QuoteTemplate.QuoteCardViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    citation = data.quote!!,
                    subTitle = data.author?.name ,
                    info = data.author?.jobTitle,
                    reversedLabel = data.resolveLabel()
                ),  universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("QuoteTemplate")
        }
    }

    fun convertQuotePlayer(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("QuotePlayerTemplate null card")
            // The playlist and quote are required. `cxoPersona` fills the info line and may be
            // null.
            SnackViewFactory.createTemplate(
                QuoteTemplate.QuotePlayerViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    playlist = data.playlist!!,
                    info = data.cxoPersona,
                    title = data.label!!,
                    citation = data.quote!!,
                    reversedLabel = data.resolveLabel()
                ),  universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("QuoteTemplate")
        }
    }

    fun convertDigDeepLong(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("ScrollableTemplate null card")
            // The HTML is passed through unchanged. The publication date goes through
            // `DateUtils.parseDateLenient`, so the label is the only required field.
            SnackViewFactory.createTemplate(
                CustomStoryTemplate.CustomStoryViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    html = data.htmlLightField,
                    title = data.label!!,
                    readingTime = data.readingTime,
                    date = DateUtils.parseDateLenient(data.publicationDate),
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("ScrollableTemplate")
        }
    }

    fun convertSimpleText(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data ?: throw ParsingException("SimpleTextTemplate null card")
            // Needs only a label; the HTML body is forwarded as is.
            SnackViewFactory.createTemplate(
                HtmlStoryTemplate.HtmlViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    html = data.htmlLightField,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (ex: Exception) {
            Logger.tag("StoryConverter").log(ex)
            throw ParsingException("SimpleTextTemplate")
        }
    }

    fun convertVideo(cardsGroup: CardsGroup, card: Card, universe: String?): SnackTemplate {
        return try {
            val data = card.data  ?: throw ParsingException("VideoTemplate null card")
            // The video object is required but its URL is passed as is. The thumbnail is optional,
            // and `watchTimeSeconds` is always null from this converter.
            SnackViewFactory.createTemplate(
                VideoStoryTemplate.VideoStoryViewModel(
                    cardGroup = cardsGroup,
                    card = card,
                    title = data.label!!,
                    placeholderUrl = data.thumbnails?.url,
                    videoUrl = data.video!!.url,
                    subTitle = data.title!!,
                    time = DateUtils.parseDateLenient(data.publicationDate),
                    watchTimeSeconds = null,
                    content = data.description!!,
                    digDeepTitle = data.resolveLabel()
                ), universe.parseCategory()
            )
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            throw ParsingException("VideoTextTemplate")
        }
    }

    // Groups mappings

    private fun convertGroupSafely(cardsGroup: CardsGroup): SnackTemplate? {
        // Uses the group's own `universe`, and any exception escaping `convertAllCards` is logged
        // and turned into null, so one bad group is skipped rather than failing the whole story or
        // offer.
        return try {
            convertAllCards(cardsGroup, cardsGroup.universe)
        } catch (e: Exception) {
            Logger.tag("StoryConverter").log(e)
            null
        }
    }

    fun convertAllCards(cardsGroup: CardsGroup, universe: String?): SnackTemplate? {
        // Card exceptions are not caught here: one failing card aborts the whole group, which
        // `convertGroupSafely` then drops. Unknown types return null and are skipped. For example,
        // cards typed "quote", "foo" and "video" give two view models in card order.
        val cardTemplates = mutableListOf<IxveNia.SnackViewModel>()
        cardsGroup.cards?.forEach {
            convertByType(it.type, cardsGroup, it, universe)?.let { template -> cardTemplates.add(template.viewModel) }
        }
        // Only each template's `viewModel` is kept, nested into a single `DigDeepPage`. If no card
        // produced one, null is returned and callers add nothing.
        return if (cardTemplates.isNotEmpty()) {
            SnackViewFactory.createTemplate(
                DigDeepPage.PageModel(
                    cardGroup = cardsGroup,
                    viewModels = cardTemplates
                ),
                universe.parseCategory()
            )
        } else null
    }

    /**
     * Unlike convertOffer, the story has no description or parent offer title. The story id also
     * serves as the parent id.
     */
    fun convertGroups(storyId: Long, name: String, photoUrl: String?, questionList: List<CardsGroup>?): Story {
        // Groups with a null card list are skipped. More than one card goes through the
        // merged-page path, while zero or one card goes to `convertFirstCard`, which yields null
        // for an empty list; `addNotNull` discards nulls.
        val groups = mutableListOf<SnackTemplate>()
        questionList?.forEach { group ->
            val cards = group.cards ?: return@forEach
            if (cards.size > 1) {
                groups.addNotNull(convertGroupSafely(group))
            } else {
                groups.addNotNull(convertFirstCard(cards, group))
            }
        }
        // `photoUrl` is stored as the story's `tag`, and `storyId` fills both `id` and
        // `cardGroupId`.
        return Story(
            id = storyId,
            title = name,
            description = null,
            tag = photoUrl ,
            cardGroupId = storyId,
            offerId = null,
            pages = groups
        )
    }

    private fun convertFirstCard(cards: List<Card>?, cardsGroup: CardsGroup): SnackTemplate? {
        // `getOrNull(0)` covers an empty or null list, so a group with no cards produces no page.
        val card = cards?.getOrNull(0) ?: return null
        return try {
            // A single card is caught individually here, so its failure drops just that page,
            // matching how `convertGroupSafely` handles merged groups.
            convertByType(card.type, cardsGroup, card, cardsGroup.universe)
        } catch (ex: Exception) {
            Logger.tag("StoryConverter").log(ex)
            null
        }
    }

    private fun convertByType(type: String?, card: CardsGroup, it: Card, universe: String?): SnackTemplate? {
        // Matching is exact and case-sensitive. A null or unlisted type returns null, which both
        // callers treat as "no page" rather than an error. "siblings" and "experts" reach the two
        // private list converters.
        return when(type) {
            "simple_text" -> convertSimpleText(card, it, universe)
            "dig_deep_long" -> convertDigDeepLong(card, it, universe)
            "full_transcript" -> convertFullTranscript(card, it, universe)
            "big_image" -> convertBigImage(card, it, universe)
            "image_and_description" -> convertImageText(card, it, universe)
            "logo" -> convertLogo(card, it, universe)
            "logo_banner" -> convertLogoText(card, it, universe)
            "video" -> convertVideo(card, it, universe)
            "quote" -> convertQuote(card, it, universe)
            "cxo_quote_player" -> convertQuotePlayer(card, it, universe)
            "punchline" -> convertPunchline(card, it, universe)
            "keyfact" -> convertKeyFact(card, it, universe)
            "siblings" -> convertOffers(card, it, universe)
            "experts" -> convertExperts(card, it, universe)
            "elevator_pitch" -> convertElevatorPitch(card, it, universe)
            "pros_and_cons" -> convertProsCons(card, it, universe)
            "data" -> convertData(card, it, universe)
            "animation" -> convertAnimation(card, it, universe)
            "interlayer" -> convertInterlayer(card, it, universe)
            "bulletpoints" -> convertBulletPoints(card, it, universe)
            "bigpoints" -> convertBigPoints(card, it, universe)
            "gtm_tools" -> convertGtmTools(card, it, universe)
            else -> null
        }
    }

    // Offer Mapping

    fun convertOffer(offer: Offer): Story {
        // Same group walk as `convertGroups`: groups with more than one card are merged, single
        // cards are converted alone, and null results are dropped.
        val groups = mutableListOf<SnackTemplate>()
        offer.cardsGroups?.forEach { group ->
            val cards = group.cards ?: return@forEach
            if (cards.size > 1) {
                groups.addNotNull(convertGroupSafely(group))
            } else {
                groups.addNotNull(convertFirstCard(cards, group))
            }
        }
        // For a sub-offer, `offerId` points to the parent offer; otherwise it is the offer's own
        // id. `cardGroupId` is always the offer id.
        return Story(
            id = offer.id,
            title = offer.title,
            description = offer.description,
            tag = offer.photo?.url,
            cardGroupId = offer.id,
            offerId = if (offer.type.isSubOffer) offer.parentId else offer.id,
            pages = groups
        )
    }

    // Utils

    private fun Data.resolveLabel(): String? {
        // Prefers a non-blank `alternativeLabel`, otherwise `label`. For example, alternativeLabel
        // "  " with label "Intro" gives "Intro".
        return alternativeLabel?.nullIfBlank() ?: label
    }

    private fun String?.parseCategory(): Universe {
        // Compared after lower-casing with `Locale.ROOT`, so "Clients" maps to `CLIENTS`. A null
        // universe or any other value falls back to `BEST_CASE`.
        return when(this?.toLowerCase(Locale.ROOT)) {
            "clients" -> Universe.CLIENTS
            "culture" -> Universe.CULTURE
            "experts" -> Universe.EXPERTS
            "cxo" -> Universe.CXO
            else -> Universe.BEST_CASE
        }
    }
}
