/*
 * Declares a class in the mimic package with no fields or methods.
 */
package com.zensalio.quietmaw.multiplayer.mimic;

public class PlayerLocator {}
