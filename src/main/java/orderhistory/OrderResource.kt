package orderhistory

/**
 * A loaded value that carries where its load stands: LOADING while a request runs, SUCCESS once
 * the value came back, ERROR when the request ended without one.
 */
abstract class OrderResource {
    enum class Status { LOADING, SUCCESS, ERROR }

    // Not part of the server's JSON; a value built from a response has arrived, so it starts as SUCCESS.
    @Transient
    var status: Status = Status.SUCCESS
}
