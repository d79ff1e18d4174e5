/*
 * An empty marker class with no fields or methods of its own.
 */
package com.synotia.village;

public class DataBindingInfo {
}
