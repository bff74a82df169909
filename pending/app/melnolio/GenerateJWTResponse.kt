package app.melnolio

import app.json.JsonName
import com.alvolio.webservice.LceResponse

class GenerateJWTResponse(
    @JsonName("JWT") val jwtToken: String = ""
) : LceResponse() {
    /**
     * Equality and hash use only jwtToken, ignoring any state inherited from LceResponse.
     */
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
