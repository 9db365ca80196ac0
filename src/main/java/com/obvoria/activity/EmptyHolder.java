/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.obvoria.activity;

public final class EmptyHolder {
}
