/*
 * Empty type that BaseRequest takes and keeps as its app; it has no fields.
 */
package com.amazon.identity.auth.device.dataobject;

public class AppInfo {
}
