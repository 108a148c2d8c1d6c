/*
 * Fills in and averages per-category usage of the lifestyle environments. toCategoryUsageData
 * copies a snapshot's environment lists and swaps each entry for the matching hearing-aid program
 * usage, or null when none matches. average starts from the zero-usage defaults of
 * initCategoryUsageData and averages each environment over all snapshots. It then moves the
 * rounding error onto the most-used environment so the non-null percentages total exactly 100.
 * Environments are identified throughout by their name resource id from toLifestyleOriginalName.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper

import com.galvemex.mobileapps.application.monitoring.data.CategoryUsage
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Category
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Environment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.EnvironmentsMapData
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import kotlin.math.roundToInt

/**
 * Map environments of the default categories to the usage values received from the HI.
 * Environments without a matching program usage become null.
 */
fun HiUsage.toCategoryUsageData(environmentsMapData: EnvironmentsMapData): EnvironmentsMapData {
    // Works on a copy so the caller's map is not changed; only whole category lists are replaced.
    val environmentsMap = environmentsMapData.environmentsMap.toMutableMap()

    // A null category usage turns every environment in that category into null.
    environmentsMap.mapItemsByNewValues(Category.CONVERSATION, soundCategory.conversation)
    environmentsMap.mapItemsByNewValues(Category.NO_CONVERSATION, soundCategory.noConversation)
    environmentsMap.mapItemsByNewValues(Category.MUSIC, soundCategory.music)

    return EnvironmentsMapData(environmentsMap)
}

/**
 * Builds one new entry per old entry; a category absent from the map stays absent.
 */
private fun MutableMap<Category, List<Environment?>>.mapItemsByNewValues(
    category: Category,
    categoryUsage: CategoryUsage?
): Unit? = this[category]?.map {
    // Takes the first program whose name id equals the environment's name. Null entries stay null,
    // and the percentage is rounded, so 12.5 becomes 13.
    categoryUsage?.programs?.firstOrNull { newData -> it != null && newData.programType.toLifestyleOriginalName() == it.name }
        ?.let { programUsage ->
            it?.copy(
                drawable = programUsage.programType.toLifestyleDrawable(),
                name = programUsage.programType.toLifestyleOriginalName(),
                usagePercentage = programUsage.percentage.roundToInt(),
                isSupported = programUsage.isSupported
            )
        }
}?.let {
    this[category] = it
}

/**
 * Calculate average of all EnvironmentsMapData by adding usage percentage and divide them. We lose precision when divide value by X amount of data, so here we check if final result is as expected and fix precision
 * @return calculated average EnvironmentsMapData based on received data
 */
fun List<EnvironmentsMapData>.average(): EnvironmentsMapData {
    // The result always holds the default categories and environments; anything found only in the
    // snapshots is dropped.
    val default = initCategoryUsageData()
    val categoryMap = default.environmentsMap.toMutableMap()

    categoryMap.mapCategoryIfNotNull(Category.CONVERSATION, this)
    categoryMap.mapCategoryIfNotNull(Category.NO_CONVERSATION, this)
    categoryMap.mapCategoryIfNotNull(Category.MUSIC, this)

    val environmentsList = categoryMap.values.flatten().filterNotNull()

    // Null environments are left out, so a nulled environment does not count toward 100.
    val usageSumAfterCalculation = environmentsList.sumOf { it.usagePercentage }

    if (usageSumAfterCalculation == 100) {
        return EnvironmentsMapData(categoryMap)
    }

    // On ties the first one in iteration order is chosen.
    val environmentToEdit = environmentsList.maxByOrNull { it.usagePercentage } //get environment with most usage
    // For example, averages of 33, 33 and 33 sum to 99, so one 33 becomes 34; a sum of 102 with a
    // top value of 40 lowers it to 38.
    val editedEnvironment = environmentToEdit?.copy(usagePercentage = if (usageSumAfterCalculation > 100) { //move the rounding difference to 100% onto it
        environmentToEdit.usagePercentage - (usageSumAfterCalculation - 100)
    } else {
        environmentToEdit.usagePercentage + (100 - usageSumAfterCalculation)
    })
    // The corrected copy replaces the entry with the same name in whichever category holds it.
    val editedCategoryMap = categoryMap.mapValues { entry ->
        entry.value.map {
            if (it?.name == editedEnvironment?.name) editedEnvironment else it
        }
    }
    return EnvironmentsMapData(editedCategoryMap)
}

private fun MutableMap<Category, List<Environment?>>.mapCategoryIfNotNull(
    category: Category,
    environmentMapData: List<EnvironmentsMapData>
) {
    this[category]?.let { environments ->
        this[category] = mapCategoryToAverageValue(environmentMapData, environments, category)
    }
}

/**
 * Gathers, for each default environment, its entries in this category across all snapshots; null
 * entries have no name and are never gathered.
 */
private fun mapCategoryToAverageValue(
    environmentMapData: List<EnvironmentsMapData>,
    environments: List<Environment?>,
    category: Category
): List<Environment?> = environments.map { environment ->
    val usageForCurrentEnvironment =
        environmentMapData
            .flatMap { it.environmentsMap.entries }
            .filter { it.key == category }
            .flatMap { it.value }
            .filter { it?.name == environment?.name }

    // Averages only when every snapshot holds the environment, so one missing or null entry makes
    // the result null. For example, 50 and 51 average to 50.5, which roundToInt makes 51.
    if (usageForCurrentEnvironment.size == environmentMapData.size) {
        // The environment counts as supported if any snapshot supports it.
        environment?.copy(
            usagePercentage = usageForCurrentEnvironment.map { it?.usagePercentage ?: 0 }.average()
                .roundToInt(),
            isSupported = usageForCurrentEnvironment.any { it?.isSupported ?: false },
        )
    } else {
        null
    }
}

/** @return default Environments with 0 usage as initial value */
fun initCategoryUsageData(): EnvironmentsMapData {
    // Every default environment starts at zero usage and unsupported.
    val categoryUsageMap = hashMapOf<Category, List<Environment?>>()

    categoryUsageMap[Category.CONVERSATION] = getListConversationCategory()
    categoryUsageMap[Category.NO_CONVERSATION] = getListNoConversationCategory()
    categoryUsageMap[Category.MUSIC] = getListMusicCategory()

    return EnvironmentsMapData(categoryUsageMap)
}

/** @return default conversation Environments with 0 usage and unsupported value as initial values */
fun getListConversationCategory() = listOf(
    Environment(FittedProgramType.CONV1ON1, 0, false),
    Environment(FittedProgramType.CONV_IN_SMALL_GROUP, 0, false),
    Environment(FittedProgramType.CONV_IN_LARGE_GROUP, 0, false),
    Environment(FittedProgramType.CONV_IN_NOISE, 0, false),
    Environment(FittedProgramType.AUTO_STEREO_ZOOM, 0, false)
)

/** @return default no conversation Environments with 0 usage and unsupported value as initial values */
fun getListNoConversationCategory() = listOf(
    Environment(FittedProgramType.QUIET, 0, false),
    Environment(FittedProgramType.NOISE_NO_SPEECH, 0, false)
)

/** @return default music Environment with 0 usage and unsupported value as initial values */
fun getListMusicCategory() = listOf(
    Environment(FittedProgramType.MUSIC, 0, false)
)
