package com.fentanix.akbnysb;

/**
 * Build settings. The hosts default to the ones the code names and can be pointed elsewhere with
 * system properties (akbnysb.api_host, akbnysb.api_host_web, akbnysb.push_host,
 * akbnysb.questionnaire_host).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.0";

    // REST backend (RetrofitFactory)
    public static final String API_HOST = System.getProperty("akbnysb.api_host", "http://api.example:8890");
    // Web pages of the url_* string formats
    public static final String API_HOST_WEB = System.getProperty("akbnysb.api_host_web", "http://web-host.example:8892");
    // WebSocket push server (HomeViewModel)
    public static final String PUSH_HOST = System.getProperty("akbnysb.push_host", "http://push.example:7790");
    // Questionnaire pages shared in IM invites (IMManager)
    public static final String QUESTIONNAIRE_HOST = System.getProperty("akbnysb.questionnaire_host", "http://questionnaire.example:8892");
}
