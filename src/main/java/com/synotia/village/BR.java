/*
 * Integer ids for data-binding variables, with viewModel bound as 1.
 */
package com.synotia.village;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
