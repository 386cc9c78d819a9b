package com.pririvex;

/** Hands the picker that ImagePickerActivity made over to TempActivity, which runs it. */
public class GlobalHolder {
    private static final GlobalHolder instance = new GlobalHolder();
    private PickerManager pickerManager;

    public static GlobalHolder getInstance() {
        return instance;
    }

    public PickerManager getPickerManager() {
        return pickerManager;
    }

    public void setPickerManager(PickerManager pickerManager) {
        this.pickerManager = pickerManager;
    }
}
