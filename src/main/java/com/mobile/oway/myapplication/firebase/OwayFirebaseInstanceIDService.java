/*
 * Declares an empty subclass that adds nothing to the behaviour it inherits from its parent class.
 */
package com.mobile.oway.myapplication.firebase;

import com.google.firebase.iid.n;

public class OwayFirebaseInstanceIDService extends n {
}
