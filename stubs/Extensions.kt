// Stand-in for the outside client extensions: JSON over a SuspendableHTTPClient.
package ai.grazie.client.common.extensions

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.cloud.SuspendableCloudClient
import ai.grazie.client.common.model.RequestOptions
import ai.grazie.model.cloud.API
import ai.grazie.utils.json.JSON
import kotlinx.serialization.*
import java.net.URI
import java.net.http.HttpRequest

suspend inline fun <reified Req, reified Resp> SuspendableHTTPClient.sendAndGet(url: String, request: Req, options: RequestOptions, json: JSON): Resp =
    json.decodeFromString(send(HttpRequest.newBuilder(URI(url)).POST(HttpRequest.BodyPublishers.ofString(json.encodeToString(request)))))

suspend inline fun <reified Req, reified Resp> SuspendableCloudClient.sendAndGet(api: API, request: Req, options: RequestOptions, json: JSON = this.json): Resp =
    httpClient.sendAndGet(route(api), request, options, json)
