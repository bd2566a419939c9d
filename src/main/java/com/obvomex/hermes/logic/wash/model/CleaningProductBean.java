/*
 * Serializable type with no fields or methods, so its instances carry no data of their own.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;

public class CleaningProductBean implements Serializable {
}
