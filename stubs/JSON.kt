// Stand-in for the outside JSON utility.
package ai.grazie.utils.json

import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

open class JSON(format: Json = Json) : StringFormat by format {
    companion object Default : JSON()
}
