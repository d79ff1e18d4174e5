/*
 * Subclasses androidx FileProvider with no added members, so it behaves exactly like FileProvider.
 */
package com.synotia.village.utils;

import androidx.core.content.FileProvider;

public class ZDFileProvider extends FileProvider {
}
