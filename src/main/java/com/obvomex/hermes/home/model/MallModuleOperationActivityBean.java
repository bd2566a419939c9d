/*
 * Empty serializable type; its instances carry no data.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class MallModuleOperationActivityBean implements Serializable {
}
