package com.obdarel.eazytype.hindi.free.network;

/**
 * An authorization exception.
 */
public class AuthException extends Exception {
}
