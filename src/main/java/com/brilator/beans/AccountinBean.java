package com.brilator.beans;

/**
 * The answer to the account and registration requests: the id of what was created or checked.
 */
public class AccountinBean {
    private String id;
    private String message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
