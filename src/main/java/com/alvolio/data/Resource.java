package com.alvolio.data;

/**
 * A value loaded from the network together with its state; data is set on success, error on
 * failure.
 */
public class Resource<T> {
    public final ResourceStatus status;
    public T data;
    public Throwable error;

    public Resource(ResourceStatus status) {
        this.status = status;
    }
}
