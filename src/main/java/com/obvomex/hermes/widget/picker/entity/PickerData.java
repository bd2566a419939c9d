package com.obvomex.hermes.widget.picker.entity;

import java.io.Serializable;

/**
 * What a picker hands to OnPickerClickListener; no caller reads any field of it yet.
 */
public class PickerData implements Serializable {
}
