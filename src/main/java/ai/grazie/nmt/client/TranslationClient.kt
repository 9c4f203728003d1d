/*
 * Sends batches of texts to a remote translation server and pairs each returned translation with
 * its source text. Construction checks the server address, picks the endpoint by auth type and
 * wraps the given HTTP client with the token. translate posts a JSON body, awaits the reply, zips
 * translations with the inputs in order and logs the elapsed time at debug level.
 */
package ai.grazie.nmt.client

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.extensions.sendAndGet
import ai.grazie.client.common.model.RequestAuthType
import ai.grazie.client.common.model.RequestOptions
import ai.grazie.nlp.langs.Language
import ai.grazie.nmt.SentenceWithTranslation
import ai.grazie.nmt.SuspendableTranslationService
import ai.grazie.utils.mpp.LoggerFactory
import ai.grazie.utils.mpp.MPPLogger
import ai.grazie.utils.json.JSON
import ai.grazie.utils.startTimer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class TranslationClient(server: String, token: String, type: RequestAuthType, client: SuspendableHTTPClient) :
    SuspendableTranslationService {
    private val clientWithAuth = SuspendableHTTPClient.WithV3(client, token)

    init {
        // Throws IllegalArgumentException at construction unless the address uses https or is a
        // localhost http address.
        require(server.startsWith("https://") || server.startsWith("http://localhost")) {
            "http:// protocol can be used only for local start of Grazie Definition server"
        }
    }

    private val url = when (type) {
        RequestAuthType.Service -> "$server/service/v3/translate"
        RequestAuthType.User -> "$server/user/v3/translate"
    }

    @Serializable
    private data class Request(@SerialName("to_lang") val lang: String, val texts: List<String>)
    @Serializable
    private data class Response(val translations: List<String>)

    override suspend fun translate(texts: List<String>, fromLang: Language, toLang: Language): List<SentenceWithTranslation> {
        val time = startTimer()

        /**
         * Only the lowercase target code is sent; fromLang is never transmitted and is just copied
         * into each result.
         */
        val request = Request(toLang.iso.name.lowercase(), texts)
        val response: Response =
            clientWithAuth.sendAndGet(url, request, RequestOptions(), JSON)

        /**
         * zip stops at the shorter list, so three texts with two translations yield two results.
         */
        return response.translations.zip(texts).map { (translated, initial) ->
            SentenceWithTranslation(
                textNorm = initial,
                translationNorm = translated,
                langOriginal = fromLang,
                langDest = toLang
            )
        }.also {
            logger.debug { "NMT server responded in ${time.elapsedMillis()} ms" }
        }
    }

    companion object {
        private val logger: MPPLogger = LoggerFactory.create("ai.grazie.nmt.client.TranslationClient")
    }
}
