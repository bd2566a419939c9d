/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.obvomex.hermes.home.adapter;

public class HomeShopInfoAdapter {
}
