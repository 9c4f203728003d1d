// Stand-in for the translation server: tags each text with the target language, no real translation.
package ai.grazie.nmt.server

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.*
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress

@Serializable
private class Request(@SerialName("to_lang") val lang: String, val texts: List<String>)

@Serializable
private class Response(val translations: List<String>)

fun startServer(port: Int): HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
    for (auth in listOf("service", "user")) createContext("/$auth/v3/translate") { exchange ->
        exchange.responseBody.use { out ->
            if (exchange.requestHeaders["Authorization"] == null) return@use exchange.sendResponseHeaders(401, -1)
            val request = Json.decodeFromString<Request>(exchange.requestBody.reader().readText())
            exchange.sendResponseHeaders(200, 0)
            out.write(Json.encodeToString(Response(request.texts.map { "[${request.lang}] $it" })).toByteArray())
        }
    }
    start()
}

fun main(args: Array<String>) = println("Listening on http://localhost:${startServer(args[0].toInt()).address.port}")
