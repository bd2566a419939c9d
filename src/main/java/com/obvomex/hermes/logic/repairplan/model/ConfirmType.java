/*
 * Names three confirmation kinds as plain constants with no attached values.
 */
package com.obvomex.hermes.logic.repairplan.model;

public enum ConfirmType {
    PICTURE, PYAMENT_WINDOW, REPAIR_PLAN
}
