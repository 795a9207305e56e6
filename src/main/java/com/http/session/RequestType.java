/*
 * Enumerates request kinds: NONE, LOGIN, and GET, POST, PUT and DELETE variants.
 */
package com.http.session;

public enum RequestType {
    NONE, LOGIN,GET, GET_PARAMS, POST, POST_PARAMS, POST_ENTITY, PUT,PUT_ENTITY,DELETE,DELETE_ENTITY;
}
