/*
 * Command-line demo that sends the same texts through two translation clients sharing one JDK HTTP
 * client, printing each returned sentence beside its translation.
 */
package ai.grazie.nmt.example

import ai.grazie.client.common.*
import ai.grazie.client.common.model.RequestAuthType
import ai.grazie.model.cloud.AuthType
import ai.grazie.nlp.langs.Language
import ai.grazie.nmt.client.*
import kotlinx.coroutines.runBlocking

/** Arguments: server URL, token, source and target Language, texts. */
fun main(args: Array<String>) = runBlocking {
    // With fewer than four arguments this destructuring throws before any request is sent.
    val (server, token, from, to) = args
    val http = JdkHTTPClient()
    for (client in listOf(
        TranslationClient(server, token, RequestAuthType.Service, http),
        SuspendableNMTClient(server, AuthType.User, SuspendableHTTPClient.WithV3(http, token)),
    )) {
        // valueOf wants enum names such as ENGLISH, not ISO codes.
        client.translate(args.drop(4), Language.valueOf(from), Language.valueOf(to)).forEach { println("${it.textNorm} -> ${it.translationNorm}") }
    }
}
