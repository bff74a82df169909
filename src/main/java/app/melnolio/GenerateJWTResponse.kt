/*
 * Response holding a token read from the "JWT" key, with hand-written equality, hashing and
 * toString that use only that token and ignore any LceResponse base state.
 */
package app.melnolio

import com.google.gson.annotations.SerializedName
import com.alvolio.webservice.LceResponse

class GenerateJWTResponse(
    @SerializedName("JWT") val jwtToken: String = ""
) : LceResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateJWTResponse) return false

        if (jwtToken != other.jwtToken) return false

        return true
    }

    override fun hashCode(): Int {
        return jwtToken.hashCode()
    }

    override fun toString(): String {
        return "GenerateJWTResponse(jwtToken=$jwtToken)"
    }
}
