package com.obdarel.eazytype.hindi.free.network;

/**
 * A HTTP error exception.
 */
public class HttpException extends Exception {
}
