// Replacement for the MediaPicker module's com.example.mediapicker.PickerConfig: the extras, modes and the
// result code of the picker.
package com.example.mediapicker;

public class PickerConfig {
    /** Extra: what to list (PICKER_IMAGE). */
    public static final String SELECT_MODE = "select_mode";
    /** Extra: largest file in bytes that can be picked (0 or less: any). */
    public static final String MAX_SELECT_SIZE = "max_select_size";
    /** Extra: how many pictures can be picked. */
    public static final String MAX_SELECT_COUNT = "max_select_count";
    /** Result extra: ArrayList of Media. */
    public static final String EXTRA_RESULT = "select_result";
    /** Result code of a finished pick. */
    public static final int RESULT_CODE = 19901026;
    /** Mode: pictures only. */
    public static final int PICKER_IMAGE = 100;
}
