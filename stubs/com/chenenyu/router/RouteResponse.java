package com.chenenyu.router;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: what a route
 * and its interceptors answer once it has ended (started, intercepted or not found); the app reads
 * nothing of it.
 */
public class RouteResponse {
    RouteResponse() {
    }
}
