// Stand-in for the outside client request model.
package ai.grazie.client.common.model

class RequestOptions

enum class RequestAuthType { Service, User }
