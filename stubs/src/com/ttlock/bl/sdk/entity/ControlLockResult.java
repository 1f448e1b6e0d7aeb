// Stand-in for the TTLock SDK's result of a lock/unlock command (see TTLockClient); the app reads
// none of its fields.
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {
}
