/*
 * Declares an empty class with no members or event registrations.
 */
package com.zensalio.quietmaw.entity.client.event;

public class MimicClientEvents {
}
