/*
 * Declares an empty HomeTabFragment class with no fields or methods.
 */
package com.obvomex.hermes.home;

public class HomeTabFragment {
}
