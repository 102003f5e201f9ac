/*
 * Callback with two untyped results; each caller and implementer must agree on what the two
 * arguments hold.
 */
package com.torsalio.wallpaper.base;

public interface RequestListener {
    void loadSuccess(Object arg0, Object arg1);
}
