package com.torsalio.wallpaper.shumei;

/**
 * Told when the device id service has handed out the device id.
 */
public interface ShuMeiInitListener {

    void onSucess();
}
