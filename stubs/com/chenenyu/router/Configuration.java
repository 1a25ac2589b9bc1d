package com.chenenyu.router;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: the modules
 * whose route tables Router.initialize loads.
 */
public class Configuration {
    final boolean debuggable;
    final String[] modules;

    private Configuration(Builder builder) {
        debuggable = builder.debuggable;
        modules = builder.modules;
    }

    public static class Builder {
        private boolean debuggable;
        private String[] modules = new String[0];

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder registerModules(String... modules) {
            this.modules = modules;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
