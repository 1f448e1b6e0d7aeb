/*
 * Exposes a UserMetadata instance as a MetadataSource, declaring no members of its own.
 */
package diagnostics

import events.UserMetadata
import metadata.MetadataSource

class UserMetadataProvider(private val userMetadata: UserMetadata) : MetadataSource
