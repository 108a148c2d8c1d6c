/*
 * Turns developer-menu state objects into short display strings for Android data binding. Each
 * function is a stateless @BindingConversion, so binding code calls it on its own when one of
 * these types is bound to a String-typed attribute. List converters wrap comma-joined keys in
 * brackets. Mapping and proportion converters pair two parallel collections position by position.
 * A null input gives an empty string, a bracketed "null" or a bare "null", depending on the
 * function.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import androidx.databinding.BindingConversion
import com.galvemex.mobileapps.application.ActiveScenarioContext
import com.galvemex.mobileapps.application.Automat
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMapping
import com.galvemex.mobileapps.application.ClassifierClassToSituationMapping
import com.galvemex.mobileapps.application.ClassifierProportionState
import com.galvemex.mobileapps.application.HdScenarioContext
import com.galvemex.mobileapps.application.HdSituation
import com.galvemex.mobileapps.application.HdSituationCluster
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ToggleSequence

object RawConverters {

    @BindingConversion
    @JvmStatic
    fun convertHDScenarioContextArray(array: ArrayList<HdScenarioContext>?): String {
        // A null list renders as "[null]", because StringBuilder appends the text null for a null
        // String; an empty list gives "[]"; keys a and b give "[a, b]".
        return StringBuilder()
            .append('[')
            .append(array?.map { it.scenarioForeignKey.key }?.joinToString(", "))
            .append(']')
            .toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertHDSituationClusterArray(array: ArrayList<HdSituationCluster>?): String {
        return StringBuilder()
            .append('[')
            .append(array?.map { it.scenarioForeignKey.key }?.joinToString(", "))
            .append(']')
            .toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertHDSituationArray(array: ArrayList<HdSituation>?): String {
        // The format matches the two converters above, but it is keyed on
        // situationClusterForeignKey instead of scenarioForeignKey.
        return StringBuilder()
            .append('[')
            .append(array?.map { it.situationClusterForeignKey.key }?.joinToString(", "))
            .append(']')
            .toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertProgramInstanceKeyArray(array: ArrayList<ProgramInstanceKey>?): String {
        // A key with instanceNumber 2 renders as "(<programType>, instance=2)" inside the
        // brackets.
        return StringBuilder()
            .append('[')
            .append(array?.map { "(${it.programType}, instance=${it.instanceNumber})" }?.joinToString(", "))
            .append(']')
            .toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertAutomatArray(array: ArrayList<Automat>?): String {
        // The instance= label here shows scenarioForeignKey.key, not an instance number.
        return StringBuilder()
            .append('[')
            .append(array?.map { "(${it.automatType}, instance=${it.scenarioForeignKey.key})" }
                ?.joinToString(", "))
            .append(']')
            .toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertClassifierClassToSituationMappingArray(array: ArrayList<ClassifierClassToSituationMapping>?): String {
        // Unlike the bracket-only list converters, a null list yields an empty string here.
        if (array == null) return ""
        val builder = StringBuilder()
        // Each mapping becomes its own bracketed line ending in a newline, so an empty list yields
        // an empty string.
        array.forEach { mapping ->
            val classStrings = mapping.classes.asSequence().map { it.toString() }
            val programTypeStrings = mapping.situationForeignKeys.asSequence().map { it.toString() }
            // zip stops at the shorter sequence, so 3 classes with 2 situation keys show only the
            // first two pairs, such as "[c1=k1, c2=k2]".
            builder.append("[${classStrings.zip(programTypeStrings).map { "${it.first}=${it.second}" }.joinToString(", ")}]\n")
        }
        return builder.toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertClassifierClassToProgramTypeMapping(mapping: ClassifierClassToProgramTypeMapping?): String {
        if (mapping == null) return ""
        val classStrings = mapping.classes.asSequence().map { it.toString() }
        val programTypeStrings = mapping.programTypes.asSequence().map { it.toString() }
        return "[${classStrings.zip(programTypeStrings).map { "${it.first}=${it.second}" }.joinToString(", ")}]"
    }

    @BindingConversion
    @JvmStatic
    fun convertActiveScenarioContext(activeScenarioContext: ActiveScenarioContext?): String {
        // A null context or key gives the text "null", because toString is called on a nullable
        // value.
        return activeScenarioContext?.scenarioContextForeignKey?.key.toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertClassifierProportionState(classifierProportionState: ClassifierProportionState?): String {
        if (classifierProportionState == null) return ""
        val classStrings = classifierProportionState.classes.asSequence().map { it.toString() }
        val programTypeStrings = classifierProportionState.percentArray.values.asSequence().map { it.toString() }
        // Values are paired with classes by position and suffixed with %, so classes A and B with
        // values 40 and 60 give "[A=40%, B=60%]".
        return "[${classStrings.zip(programTypeStrings).map { "${it.first}=${it.second}%" }.joinToString(", ")}]"
    }

    @BindingConversion
    @JvmStatic
    fun convertToggleSequence(toggleSequence: ToggleSequence?): String {
        // A null sequence or null key list renders as "[null]".
        return StringBuilder()
            .append('[')
            .append(toggleSequence?.scenarioContextForeignKeys?.keys?.joinToString(", "))
            .append(']')
            .toString()
    }

    @BindingConversion
    @JvmStatic
    fun convertProgramInstanceKey(programInstanceKey: ProgramInstanceKey?): String {
        // Unlike the list form, a single key is shown without surrounding brackets or parentheses.
        if (programInstanceKey == null) return ""
        return "${programInstanceKey.programType}, instance=${programInstanceKey.instanceNumber}"
    }
}
