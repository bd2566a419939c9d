/*
 * Declares an empty type with no fields or methods.
 */
package com.obvomex.hermes.logic.repairplan.model;

public class UpDataStorePrice {

}
