/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obvomex.hermes.logic.search;

public class HotActivityAdapter {
}
