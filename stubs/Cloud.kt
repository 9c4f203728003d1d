// Stand-in for the outside cloud API model.
package ai.grazie.model.cloud

interface API {
    val path: String
}

enum class AuthType { Service, User }

enum class AuthVersion { V3 }
