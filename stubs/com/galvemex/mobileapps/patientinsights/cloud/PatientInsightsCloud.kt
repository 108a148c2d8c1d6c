/*
 * Stand-in for the patient-insights cloud service (activation of a fitting, the identity service's
 * token endpoint, the patient-rating store and the fx response service), which can't be had here.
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
 *   user's push registration, GET reads it back.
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
    }

    private val enabledFittings = mutableSetOf<String>()
    private val endUsers = mutableMapOf<String, EndUser>()
    private val tokens = mutableMapOf<String, String>()
    private val fxActions = mutableMapOf<String, MutableList<JSONObject>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { synchronized(this@PatientInsightsCloud) { handle(it) } } }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}"

    @Synchronized
    fun enableFitting(fittingIdentifierHash: String) {
        enabledFittings += fittingIdentifierHash
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.bufferedReader().readText()
        val path = exchange.requestURI.path.trim('/')
        val post = exchange.requestMethod == "POST"
        when {
            post && path == "patientrating/activate" -> activate(exchange, JSONObject(body).getString("fittingIdentifierHash"))
            post && path == "connect/token" -> issueToken(exchange, parseForm(body))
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
