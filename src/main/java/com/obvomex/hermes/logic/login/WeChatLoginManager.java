/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obvomex.hermes.logic.login;

public class WeChatLoginManager {
}
