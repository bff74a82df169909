/* Stand-in for the 3-D Secure SDK (Cardinal Mobile; not served by the registry), under the names the app calls. */
package com.cardinalcommerce.shared.models.exceptions;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
