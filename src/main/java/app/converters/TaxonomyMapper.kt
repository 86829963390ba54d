/*
 * Maps the offers-with-collaterals response into taxonomy view models, nesting sub-taxonomies and
 * their GTM tools, and maps taxonomy categories to id and name pairs.
 */
package app.converters

import app.externalfiles.GtmToolsViewModel
import app.externalfiles.SubTaxonomyViewModel
import app.externalfiles.TaxonomyCategoriesViewModel
import app.externalfiles.TaxonomyViewModel
import app.ui.util.DateFormatStyle
import app.ui.util.OpenDatesGenerator
import com.capgemini.oscar.api.models.gport.GtmToolsItem
import com.capgemini.oscar.api.models.gport.OffersWithCollateralsResponse
import com.capgemini.oscar.api.models.gport.SubTaxonomy
import com.capgemini.oscar.api.models.gport.TaxonomyCategory
import java.text.ParseException

class TaxonomyMapper(private val datesGenerator: OpenDatesGenerator) {

    @Throws(ParseException::class)
    fun toTaxonomies(response: OffersWithCollateralsResponse?): MutableList<TaxonomyViewModel> {
        val taxonomies: MutableList<TaxonomyViewModel> = mutableListOf()
        response?.taxonomies?.forEach { item ->
            taxonomies.add(TaxonomyViewModel(item.termId, item.subTaxonomies.toSubTaxonomies()))
        }
        return taxonomies
    }

    fun toCategories(taxonomiesCategories: List<TaxonomyCategory>) =
            taxonomiesCategories.map {
                TaxonomyCategoriesViewModel(it.id, it.name)
            }

    @Throws(ParseException::class)
    fun List<SubTaxonomy>?.toSubTaxonomies(): List<SubTaxonomyViewModel> = this?.map {
        SubTaxonomyViewModel(it.name, it.gtmTools.toGtmTools())
    } ?: emptyList()

    @Throws(ParseException::class)
    fun List<GtmToolsItem>?.toGtmTools(): MutableList<GtmToolsViewModel> {

        val list = mutableListOf<GtmToolsViewModel>()
        this?.forEach {
            list.add(GtmToolsViewModel(it.id, it.title
                    ?: "", it.url
                    ?: "", it.ext, it.parseLastUpdatedDate()?.let {
                datesGenerator.formatDate(it, DateFormatStyle.SHORT)
            } ?: ""))
        }
        return list
    }
}
