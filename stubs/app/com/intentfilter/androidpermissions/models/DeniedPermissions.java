package com.intentfilter.androidpermissions.models;

import java.util.LinkedHashSet;

/**
 * Stand-in for android-permissions' DeniedPermissions (com.intentfilter:android-permissions, which no
 * registry serves): the names of the permissions that the user refused.
 */
public class DeniedPermissions extends LinkedHashSet<String> {
}
