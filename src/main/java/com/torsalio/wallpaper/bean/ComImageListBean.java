/*
 * Empty type with no fields or methods.
 */
package com.torsalio.wallpaper.bean;

public class ComImageListBean {

}
