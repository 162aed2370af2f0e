/*
 * Declares an empty public class in the trip dialog package.
 */
package com.torvalor.ovdriver.view.dialog.trip;

public class PickupRequestDialog{
}
