// Stand-in for the outside cloud client base.
package ai.grazie.client.common.cloud

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.model.cloud.*
import ai.grazie.utils.json.JSON

abstract class SuspendableCloudClient(
    private val serverUrl: String,
    private val authType: AuthType,
    val httpClient: SuspendableHTTPClient,
    val json: JSON,
    private val authVersion: AuthVersion,
) {
    fun route(api: API) = "$serverUrl/${authType.name.lowercase()}/${authVersion.name.lowercase()}/${api.path}"
}
