/*
 * Runs both clients against a stub server started in this process and checks that plain HTTP is
 * refused for a remote host.
 */
package ai.grazie.nmt.client

import ai.grazie.client.common.*
import ai.grazie.client.common.model.RequestAuthType
import ai.grazie.model.cloud.AuthType
import ai.grazie.nlp.langs.Language.*
import ai.grazie.nmt.*
import ai.grazie.nmt.server.startServer
import kotlinx.coroutines.runBlocking
import kotlin.test.*

class ClientsTest {
    // Port 0 lets the system choose a free port, and url reads that port back, so this field must
    // come first.
    private val server = startServer(0)
    private val url = "http://localhost:${server.address.port}"
    private val http = JdkHTTPClient()

    // stop(0) closes the server at once, without waiting for open exchanges.
    @AfterTest
    fun stop() = server.stop(0)

    private fun assertTranslates(client: SuspendableTranslationService) = runBlocking {
        // The expected result is the server's echo, with the target language code in brackets
        // before each text, as in "[de] Hello".
        val expected = listOf("Hello", "World").map { SentenceWithTranslation(it, "[de] $it", ENGLISH, GERMAN) }
        assertEquals(expected, client.translate(listOf("Hello", "World"), ENGLISH, GERMAN))
    }

    @Test
    fun translationClient() = assertTranslates(TranslationClient(url, "t", RequestAuthType.Service, http))

    @Test
    fun nmtClient() = assertTranslates(SuspendableNMTClient(url, AuthType.User, SuspendableHTTPClient.WithV3(http, "t")))

    @Test
    fun refusesPlainHttpOffLocalhost() {
        assertFailsWith<IllegalArgumentException> { TranslationClient("http://example.org", "t", RequestAuthType.Service, http) }
    }
}
