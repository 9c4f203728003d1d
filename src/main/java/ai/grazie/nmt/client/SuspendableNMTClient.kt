/*
 * Translates a batch of texts through a cloud endpoint and pairs each result with its source text.
 * translate builds a Request, sendAndGet sends it to TranslationAPI's path and decodes a Response.
 * Only the target language is sent; fromLang is just copied into each result.
 */
package ai.grazie.nmt.client

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.cloud.SuspendableCloudClient
import ai.grazie.client.common.extensions.sendAndGet
import ai.grazie.client.common.model.RequestOptions
import ai.grazie.model.cloud.API
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.cloud.AuthVersion
import ai.grazie.nlp.langs.Language
import ai.grazie.nmt.SentenceWithTranslation
import ai.grazie.nmt.SuspendableTranslationService
import ai.grazie.utils.json.JSON
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

class SuspendableNMTClient(
    serverUrl: String,
    authType: AuthType,
    httpClient: SuspendableHTTPClient,
) : SuspendableCloudClient(serverUrl, authType, httpClient, JSON.Default, AuthVersion.V3), SuspendableTranslationService {

    override suspend fun translate(texts: List<String>, fromLang: Language, toLang: Language): List<SentenceWithTranslation> {
        // toLang's iso name is lowercased with Locale.ROOT, so the default locale cannot alter
        // letters, as Turkish rules would for "I".
        val response = sendAndGet<TranslationAPI.Request, TranslationAPI.Response>(
            TranslationAPI,
            TranslationAPI.Request(toLang.iso.name.lowercase(Locale.ROOT), texts),
            RequestOptions(),
            json = json
        )

        // Pairing is by position, and zip stops at the shorter list: three texts with two
        // translations yield two results.
        return response.translations.zip(texts).map { (translated, initial) ->
            SentenceWithTranslation(initial, translated, fromLang, toLang)
        }
    }

    private object TranslationAPI : API {
        override val path = "translate"

        /**
         * Encoded with the JSON keys to_lang and texts.
         */
        @Serializable
        data class Request(
            @SerialName("to_lang") val language: String,
            val texts: List<String>
        )

        @Serializable
        data class Response(
            val translations: List<String>
        )
    }
}
