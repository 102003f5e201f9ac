/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.torsalio.wallpaper.bean;

public class TaskInfoBean {

}
