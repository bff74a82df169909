package com.alvolio.data;

/**
 * The state of a {@link Resource}: still loading, loaded, or failed.
 */
public enum ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR
}
