/*
 * Subclasses the androidx FileProvider without overrides, so all of its behavior is inherited.
 */
package com.ralnonor.shiguang;

import androidx.core.content.FileProvider;

public class UpdateProvider extends FileProvider {
}
