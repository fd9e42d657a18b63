/*
 * Carries what AppConfig needs to fetch and log. Its fields default to an empty base url and path,
 * tag "ServerConfig", debug and cache off, and no listener; AppConfig.init reads the url, the
 * cache flag and the logger.
 */
package serverconfig.great.app.serverconfig;

import serverconfig.great.app.serverconfig.api.ApiLogger;

/**
 * Where the config is fetched from and how: built once by the app and handed to AppConfig.init.
 */
public class ConfigParams {

    private String baseUrl = "";
    private String configPath = "";
    private String appId;
    private String tag = "ServerConfig";
    private boolean debug;
    private boolean cacheEnabled;
    private ApiLogger.Listener logger;

    private ConfigParams() {}

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getConfigUrl() {
        // This is plain concatenation with no separator: base "a/" and path "b.json" give
        // "a/b.json", so one of them must carry the slash. Left unset, the url is "".
        return baseUrl + configPath;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public ApiLogger getLogger() {
        // Each call builds a new ApiLogger from the current tag, debug flag and listener.
        return new ApiLogger(tag, debug, logger);
    }

    public static class Builder {

        /**
         * The Builder writes straight into this one instance, so build returns the same object
         * every time, and setters called after build still change it.
         */
        private final ConfigParams params = new ConfigParams();

        public Builder setBaseUrl(String baseUrl) {
            params.baseUrl = baseUrl;
            return this;
        }

        public Builder setConfigPath(String configPath) {
            params.configPath = configPath;
            return this;
        }

        public Builder setAppId(String appId) {
            params.appId = appId;
            return this;
        }

        public Builder setTag(String tag) {
            params.tag = tag;
            return this;
        }

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            params.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setLogger(ApiLogger.Listener logger) {
            params.logger = logger;
            return this;
        }

        public ConfigParams build() {
            return params;
        }
    }
}
