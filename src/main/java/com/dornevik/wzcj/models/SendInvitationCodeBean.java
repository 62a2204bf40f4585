package com.dornevik.wzcj.models;

/**
 * Inviter's code result (cmd 102): success 1 accepted, 0 refused; fromuid is the inviter.
 */
public class SendInvitationCodeBean {

    private int success;
    private int fromuid;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getFromuid() {
        return fromuid;
    }

    public void setFromuid(int fromuid) {
        this.fromuid = fromuid;
    }
}
