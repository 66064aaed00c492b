package com.prinevia.masterapp.server;

import java.util.List;

/**
 * The server's answer to getDailyTask, with the field names of its JSON.
 */
public class GetDailyTaskResponse {
    private boolean status;
    private String code;
    private String version;
    private List<String> keywords;

    public boolean isStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
