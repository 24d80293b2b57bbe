// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

/** A planned route; the stand-in's routes run straight from the start to the end, with no steps between. */
public class RouteLine {
    private RouteNode starting;
    private RouteNode terminal;

    protected RouteLine(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<RouteStep> getAllStep() {
        return new ArrayList<>();
    }
}
