// Stand-in for the outside language library.
package ai.grazie.nlp.langs

enum class LanguageISO { EN, DE, IT }

enum class Language(val iso: LanguageISO) { ENGLISH(LanguageISO.EN), GERMAN(LanguageISO.DE), ITALIAN(LanguageISO.IT) }
