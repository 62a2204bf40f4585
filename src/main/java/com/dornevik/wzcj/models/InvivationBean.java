package com.dornevik.wzcj.models;

/**
 * Invitation model; no field of it is read.
 */
public class InvivationBean {

}
