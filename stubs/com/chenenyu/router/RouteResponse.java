package com.chenenyu.router;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: how a route
 * ended.
 */
public class RouteResponse {
    public enum Status {
        SUCCEED, INTERCEPTED, NOT_FOUND
    }

    private final Status status;

    RouteResponse(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
