/*
 * The remote fitting service over HTTP, with the signed-in headers: GET <fx endpoint>/remotefittings
 * (hearingSystemId and sessionGroupId as query parameters) gives the fitting list, POST
 * .../remotefittings/<id>/read and .../remotefittings/<id>/applied send the receipts. A request the
 * service refuses throws IOException.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call fetches the headers again from webUtils rather than caching them.
 */
class RemoteFittingApiImpl @Inject constructor(
    private val apiCallManager: APICallManager,
    private val webUtils: WebUtils,
    private val webConfigurator: WebConfigurator,
    private val remoteFittingsJsonParser: RemoteFittingsJsonParser,
) : RemoteFittingApi {
    /**
     * A getter, so the endpoint is read again for every request and a changed endpoint applies to
     * the next call.
     */
    private val fittingsUrl get() = "${webConfigurator.getFxResponseEndpoint()}/remotefittings"

    override suspend fun getFittings(hearingSystemId: String, sessionGroupId: Long?): List<RemoteFittingApi.RemoteFitting> {
        // Example: hearing system h1 with session group 7 gives both parameters. A null session
        // group leaves that parameter out instead of sending an empty value.
        val queries = buildMap {
            put("hearingSystemId", hearingSystemId)
            sessionGroupId?.let { put("sessionGroupId", it.toString()) }
        }
        // A null result from makeCallToAPI counts as a refusal. Parse errors from
        // remoteFittingsJsonParser reach the caller unchanged.
        val json = apiCallManager.makeCallToAPI(fittingsUrl, queries = queries, headers = webUtils.getHeaders())
            ?: throw IOException("The remote fitting service refused the fitting list")
        return remoteFittingsJsonParser.parse(json)
    }

    /**
     * Read and applied receipts differ only in the path's last segment; both go through post.
     */
    override suspend fun markFittingAsRead(hearingSystemId: String, fittingId: String) =
        post("$fittingsUrl/$fittingId/read", hearingSystemId)

    override suspend fun markFittingAsApplied(hearingSystemId: String, fittingId: String) =
        post("$fittingsUrl/$fittingId/applied", hearingSystemId)

    /**
     * Sends an empty body typed as JSON. The response content is ignored: only a null result
     * counts, and it throws.
     */
    private suspend fun post(url: String, hearingSystemId: String) {
        apiCallManager.makeCallToAPI(
            url,
            queries = mapOf("hearingSystemId" to hearingSystemId),
            headers = webUtils.getHeaders(),
            body = "".toRequestBody("application/json".toMediaType()),
        ) ?: throw IOException("The remote fitting service refused $url")
    }
}
