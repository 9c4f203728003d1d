// Stand-in for the outside HTTP client layer, on the JDK's java.net.http.HttpClient.
package ai.grazie.client.common

import kotlinx.coroutines.future.await
import java.net.http.*

/** Sends one request and returns the answer's body. */
interface SuspendableHTTPClient {
    suspend fun send(request: HttpRequest.Builder): String

    /** Adds [token] to each request and hands it on to [client]. */
    class WithV3(private val client: SuspendableHTTPClient, private val token: String) : SuspendableHTTPClient {
        override suspend fun send(request: HttpRequest.Builder) = client.send(request.header("Authorization", "Bearer $token"))
    }
}

/** Fails on any answer but 200. */
class JdkHTTPClient(private val client: HttpClient = HttpClient.newHttpClient()) : SuspendableHTTPClient {
    override suspend fun send(request: HttpRequest.Builder): String {
        val response = client.sendAsync(request.build(), HttpResponse.BodyHandlers.ofString()).await()
        check(response.statusCode() == 200) { "HTTP ${response.statusCode()}" }
        return response.body()
    }
}
