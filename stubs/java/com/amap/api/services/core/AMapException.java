// Stand-in for AMap search's exception (com.amap.api.services.core; AMap's search SDK needs AMap's server and
// is not served by any registry).
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
