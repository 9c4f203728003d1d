/*
 * Declares the suspending translation contract that both clients implement, and the result type
 * that pairs each text with its translation and both languages.
 */
package ai.grazie.nmt

import ai.grazie.nlp.langs.Language

interface SuspendableTranslationService {
    suspend fun translate(texts: List<String>, fromLang: Language, toLang: Language): List<SentenceWithTranslation>
}

data class SentenceWithTranslation(val textNorm: String, val translationNorm: String, val langOriginal: Language, val langDest: Language)
