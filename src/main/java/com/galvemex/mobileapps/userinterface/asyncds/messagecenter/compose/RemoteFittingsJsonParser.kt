/*
 * Reads the remote fitting service's answer: a JSON array of fittings, each {id, type ORIGINAL|
 * REMOTE, state PENDING|ACKNOWLEDGED|APPLIED, created and applied as ISO-8601 instants (applied may
 * be missing), comments (may be missing), fittingData {serial number: Base64 of the device's data}}.
 * An entry with an unknown type or state, or without id or creation time, fails the whole answer.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import android.util.Base64
import java.io.IOException
import java.time.Instant
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RemoteFittingsJsonParser @Inject constructor() {
    @Throws(IOException::class)
    fun parse(json: String): List<RemoteFittingApi.RemoteFitting> = try {
        val array = JSONArray(json)
        (0 until array.length()).map { parseFitting(array.getJSONObject(it)) }
    } catch (e: JSONException) {
        throw IOException("The remote fitting service sent no fitting list", e)
    } catch (e: IllegalArgumentException) {
        throw IOException("The remote fitting service sent an unknown value", e)
    } catch (e: java.time.format.DateTimeParseException) {
        throw IOException("The remote fitting service sent a bad date", e)
    }

    private fun parseFitting(json: JSONObject): RemoteFittingApi.RemoteFitting {
        val data = json.optJSONObject("fittingData") ?: JSONObject()
        return RemoteFittingApi.RemoteFitting(
            id = json.getString("id"),
            type = FittingProvider.FittingType.valueOf(json.optString("type", "REMOTE")),
            state = FittingProvider.FittingState.valueOf(json.getString("state")),
            created = Instant.parse(json.getString("created")),
            applied = json.optString("applied").takeIf { it.isNotEmpty() && it != "null" }?.let(Instant::parse),
            comments = if (json.isNull("comments")) null else json.optString("comments"),
            fittingDataBySerialNumber = data.keys().asSequence()
                .associateWith { Base64.decode(data.getString(it), Base64.NO_WRAP) },
        )
    }
}
