/*
 * Stand-in for the patient-insights cloud service (activation of a fitting, the identity service's
 * token endpoint, the patient-rating store, the fx response service, the coach history, the remote
 * fittings that the hearing care professional sends (remote fitting service), and the
 * e-monitoring, log upload and reverse geocoding services that the app's web configurator points to), which can't be had here.
 * A small HTTP server on 127.0.0.1 (a free port, see baseUrl) that keeps its state in memory:
 * - POST patientrating/activate {fittingIdentifierHash}: only for a fitting the clinic enabled
 *   (enableFitting), else 403; a second activation of the same fitting 409; gives the device a new
 *   end user {endUserId, clientSecret, rendezvousId}.
 * - POST connect/token (form: client_id, client_secret): a bearer token for a known end user, else 401.
 * - With "Authorization: Bearer <token>" (else 401): POST patientrating/ratings stores the posted JSON
 *   object (400 if it is none), GET patientrating/ratings reads back what this end user posted;
 *   POST patientrating/deactivate removes the end user with its tokens and ratings;
 *   GET patientrating/features gives the names of the end user's enabled Insights features (a new
 *   end user has Ratings, Coach and SuccessCheck), POST patientrating/features/<name> {enabled}
 *   switches one (404 for another name) and gives the names enabled after it;
 *   POST fx/responses/<id>/actions {action} stores the action, GET reads back those of <id>;
 *   POST fx/device/notifications/register {Token, NotificationTypes, SessionGroupId} stores the end
 *   user's push registration, GET reads it back;
 *   GET coach/messages reads the end user's coach history (the messages given by addCoachMessage,
 *   each {id, responseType, title, body, ..., status Unread|Read, seen}); POST coach/messages/seen
 *   marks them all seen, POST coach/messages/<id>/read marks one Read, .../delete removes it and
 *   .../feedback {feedback} stores the feedback on it (404 for an unknown id), each answering with
 *   the history after it; GET coach/notifications gives {enabled} (true for a new end user),
 *   POST coach/notifications {enabled} sets it and answers the same;
 *   POST emonitoring and POST datalake/payloads store the posted JSON object (400 if it is none) for
 *   this end user, GET reads back what was posted there.
 * - The remote fitting service (with the same bearer token): GET fx/remotefittings?hearingSystemId=..
 *   gives the end user's fittings (added by addRemoteFitting), each {id, type ORIGINAL|REMOTE, state
 *   PENDING|ACKNOWLEDGED|APPLIED, created, applied (ISO-8601), comments, fittingData {serial number:
 *   Base64}}, and keeps the hearing system id asked for (remoteFittingRequests); POST
 *   fx/remotefittings/<id>/read acknowledges a pending fitting, POST fx/remotefittings/<id>/applied
 *   makes it the applied one (the one applied before acknowledged); 404 for an unknown id.
 * - GET geocoding/reverse?coordinates=<longitude>,<latitude> (any apikey header, else 401): a GeoJSON
 *   feature collection with the address set for those coordinates (addAddress), or no feature.
 */
package com.galvemex.mobileapps.patientinsights.cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class PatientInsightsCloud : AutoCloseable {
    private class EndUser(val fittingIdentifierHash: String, val clientSecret: String, val rendezvousId: String) {
        val ratings = mutableListOf<JSONObject>()
        val features = FEATURES.toMutableSet()
        var notificationRegistration = JSONObject()
        val posted = mutableMapOf<String, MutableList<JSONObject>>()
        val coachMessages = mutableListOf<JSONObject>()
        var coachNotificationsEnabled = true
        val remoteFittings = mutableListOf<JSONObject>()
        val remoteFittingRequests = mutableListOf<String>()
    }

    private val enabledFittings = mutableSetOf<String>()
    private val endUsers = mutableMapOf<String, EndUser>()
    private val tokens = mutableMapOf<String, String>()
    private val fxActions = mutableMapOf<String, MutableList<JSONObject>>()
    private val addresses = mutableMapOf<String, String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { synchronized(this@PatientInsightsCloud) { handle(it) } } }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}"

    @Synchronized
    fun enableFitting(fittingIdentifierHash: String) {
        enabledFittings += fittingIdentifierHash
    }

    @Synchronized
    fun addAddress(latitude: Double, longitude: Double, formattedAddress: String) {
        addresses["$longitude,$latitude"] = formattedAddress
    }

    /** Adds an unread, unseen coach message (responseType, title, body, ...) to the history of the fitting's end user; gives its id. */
    @Synchronized
    fun addCoachMessage(fittingIdentifierHash: String, message: JSONObject): String {
        val id = UUID.randomUUID().toString()
        endUsers.values.single { it.fittingIdentifierHash == fittingIdentifierHash }.coachMessages +=
            JSONObject(message.toString()).put("id", id).put("status", "Unread").put("seen", false)
        return id
    }

    /**
     * Adds a remote fitting to the fittings of the fitting's end user: the given fields (type,
     * comments, fittingData {serial number: Base64 of the device's fitting data}, created; state
     * PENDING and created now unless given); gives its id.
     */
    @Synchronized
    fun addRemoteFitting(fittingIdentifierHash: String, fitting: JSONObject): String {
        val id = fitting.optString("id").ifEmpty { UUID.randomUUID().toString() }
        val stored = JSONObject(fitting.toString()).put("id", id)
        if (!stored.has("type")) stored.put("type", "REMOTE")
        if (!stored.has("state")) stored.put("state", "PENDING")
        if (!stored.has("created")) stored.put("created", java.time.Instant.now().toString())
        endUsers.values.single { it.fittingIdentifierHash == fittingIdentifierHash }.remoteFittings += stored
        return id
    }

    /** The fittings of the fitting's end user as the service holds them now. */
    @Synchronized
    fun remoteFittings(fittingIdentifierHash: String): List<JSONObject> =
        endUsers.values.single { it.fittingIdentifierHash == fittingIdentifierHash }.remoteFittings.map { JSONObject(it.toString()) }

    /** The hearing system ids that the app asked the fittings of, in order. */
    @Synchronized
    fun remoteFittingRequests(fittingIdentifierHash: String): List<String> =
        endUsers.values.single { it.fittingIdentifierHash == fittingIdentifierHash }.remoteFittingRequests.toList()

    /** The names of the Insights features enabled for the fitting's end user. */
    @Synchronized
    fun features(fittingIdentifierHash: String): Set<String> =
        endUsers.values.single { it.fittingIdentifierHash == fittingIdentifierHash }.features.toSet()

    /** What the end user posted to a path (emonitoring, datalake/payloads), in order. */
    @Synchronized
    fun posted(fittingIdentifierHash: String, path: String): List<JSONObject> =
        endUsers.values.single { it.fittingIdentifierHash == fittingIdentifierHash }.posted[path].orEmpty().map { JSONObject(it.toString()) }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.bufferedReader().readText()
        val path = exchange.requestURI.path.trim('/')
        val post = exchange.requestMethod == "POST"
        when {
            post && path == "patientrating/activate" -> activate(exchange, JSONObject(body).getString("fittingIdentifierHash"))
            post && path == "connect/token" -> issueToken(exchange, parseForm(body))
            !post && path == "geocoding/reverse" -> reverseGeocode(exchange)
            else -> {
                val endUserId = tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
                    ?: return respond(exchange, 401, "")
                val endUser = endUsers.getValue(endUserId)
                when {
                    path == "patientrating/ratings" && post -> {
                        val rating = runCatching { JSONObject(body) }.getOrNull() ?: return respond(exchange, 400, "")
                        endUser.ratings += rating
                        respond(exchange, 200, "")
                    }
                    path == "patientrating/ratings" -> respond(exchange, 200, JSONArray(endUser.ratings).toString())
                    path == "patientrating/features" && !post -> respond(exchange, 200, JSONArray(endUser.features).toString())
                    path.startsWith("patientrating/features/") && post -> {
                        val feature = path.substringAfterLast('/').takeIf { it in FEATURES } ?: return respond(exchange, 404, "")
                        if (JSONObject(body).getBoolean("enabled")) endUser.features += feature else endUser.features -= feature
                        respond(exchange, 200, JSONArray(endUser.features).toString())
                    }
                    path == "patientrating/deactivate" && post -> {
                        endUsers -= endUserId
                        tokens.values.removeAll { it == endUserId }
                        respond(exchange, 200, "")
                    }
                    path == "fx/device/notifications/register" -> {
                        if (post) endUser.notificationRegistration = JSONObject(body)
                        respond(exchange, 200, if (post) "" else endUser.notificationRegistration.toString())
                    }
                    path == "emonitoring" || path == "datalake/payloads" -> {
                        val list = endUser.posted.getOrPut(path) { mutableListOf() }
                        if (!post) return respond(exchange, 200, JSONArray(list).toString())
                        list += runCatching { JSONObject(body) }.getOrNull() ?: return respond(exchange, 400, "")
                        respond(exchange, 200, "")
                    }
                    path.startsWith("coach/") -> coach(exchange, endUser, path.removePrefix("coach/"), post, body)
                    path == "fx/remotefittings" || path.startsWith("fx/remotefittings/") ->
                        remoteFittings(exchange, endUser, path.removePrefix("fx/remotefittings").trim('/'), post)
                    path.startsWith("fx/responses/") && path.endsWith("/actions") -> {
                        val actions = fxActions.getOrPut(path.split('/')[2]) { mutableListOf() }
                        if (post) actions += JSONObject(body)
                        respond(exchange, 200, if (post) "" else JSONArray(actions).toString())
                    }
                    else -> respond(exchange, 404, "")
                }
            }
        }
    }

    private fun coach(exchange: HttpExchange, endUser: EndUser, path: String, post: Boolean, body: String) {
        val messages = endUser.coachMessages
        if (path == "notifications") {
            if (post) endUser.coachNotificationsEnabled = JSONObject(body).getBoolean("enabled")
            return respond(exchange, 200, JSONObject().put("enabled", endUser.coachNotificationsEnabled).toString())
        }
        when {
            path == "messages" && !post -> Unit
            path == "messages/seen" && post -> messages.forEach { it.put("seen", true) }
            path.startsWith("messages/") && post -> {
                val (_, id, action) = path.split('/').takeIf { it.size == 3 } ?: return respond(exchange, 404, "")
                val message = messages.firstOrNull { it.getString("id") == id } ?: return respond(exchange, 404, "")
                when (action) {
                    "read" -> message.put("status", "Read")
                    "delete" -> messages -= message
                    "feedback" -> message.put("feedback", JSONObject(body).getString("feedback"))
                    else -> return respond(exchange, 404, "")
                }
            }
            else -> return respond(exchange, 404, "")
        }
        respond(exchange, 200, JSONArray(messages).toString())
    }

    private fun remoteFittings(exchange: HttpExchange, endUser: EndUser, path: String, post: Boolean) {
        val fittings = endUser.remoteFittings
        if (path.isEmpty() && !post) {
            endUser.remoteFittingRequests += query(exchange)["hearingSystemId"].orEmpty()
            return respond(exchange, 200, JSONArray(fittings).toString())
        }
        val (id, action) = path.split('/').takeIf { it.size == 2 && post } ?: return respond(exchange, 404, "")
        val fitting = fittings.firstOrNull { it.getString("id") == id } ?: return respond(exchange, 404, "")
        when (action) {
            "read" -> if (fitting.getString("state") == "PENDING") fitting.put("state", "ACKNOWLEDGED")
            "applied" -> {
                fittings.filter { it.getString("state") == "APPLIED" }.forEach { it.put("state", "ACKNOWLEDGED") }
                fitting.put("state", "APPLIED").put("applied", java.time.Instant.now().toString())
            }
            else -> return respond(exchange, 404, "")
        }
        respond(exchange, 200, "")
    }

    private fun query(exchange: HttpExchange) = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun activate(exchange: HttpExchange, fittingIdentifierHash: String) {
        if (fittingIdentifierHash !in enabledFittings) return respond(exchange, 403, "")
        if (endUsers.values.any { it.fittingIdentifierHash == fittingIdentifierHash }) return respond(exchange, 409, "")
        val endUserId = UUID.randomUUID().toString()
        val endUser = EndUser(fittingIdentifierHash, UUID.randomUUID().toString(), UUID.randomUUID().toString())
        endUsers[endUserId] = endUser
        respond(exchange, 200, JSONObject(mapOf("endUserId" to endUserId, "clientSecret" to endUser.clientSecret,
            "rendezvousId" to endUser.rendezvousId)).toString())
    }

    private fun issueToken(exchange: HttpExchange, form: Map<String, String>) {
        val endUserId = form["client_id"]
        if (endUsers[endUserId]?.clientSecret != form["client_secret"] || endUserId == null) return respond(exchange, 401, "")
        val token = UUID.randomUUID().toString()
        tokens[token] = endUserId
        respond(exchange, 200, JSONObject(mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to 3600)).toString())
    }

    private fun reverseGeocode(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("apikey").isNullOrEmpty()) return respond(exchange, 401, "")
        val coordinates = exchange.requestURI.rawQuery.orEmpty().split('&').map { URLDecoder.decode(it, "UTF-8") }
            .firstOrNull { it.startsWith("coordinates=") }?.substringAfter('=')
        val features = JSONArray()
        addresses[coordinates]?.let { address ->
            features.put(JSONObject().put("properties", JSONObject().put("address", JSONObject().put("formattedAddress", address))))
        }
        respond(exchange, 200, JSONObject().put("type", "FeatureCollection").put("features", features).toString())
    }

    private fun parseForm(body: String) = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private companion object {
        val FEATURES = listOf("Ratings", "Coach", "SuccessCheck")
    }
}
