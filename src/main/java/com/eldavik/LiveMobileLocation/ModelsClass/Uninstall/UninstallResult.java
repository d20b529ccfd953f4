/*
 * Declares an empty type with no fields or methods.
 */
package com.eldavik.LiveMobileLocation.ModelsClass.Uninstall;

public class UninstallResult {
}
