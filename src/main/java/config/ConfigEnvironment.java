package config;

/** The config centre keeps one store per environment. */
public enum ConfigEnvironment {
    PRODUCTION,
    DEVELOPMENT,
    VERSION
}
