package app.testing;

import android.content.ContentResolver;
import android.content.UriPermission;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Collections;
import java.util.List;

/**
 * Robolectric has no URI-grant service, so ContentResolver's persisted URI permission lists (read
 * by AchievementStore) throw there; this shadow answers with no grants, as a fresh device does. Registered for every test in robolectric.properties.
 */
@Implements(ContentResolver.class)
public class ShadowPersistedUris extends ShadowContentResolver {

    @Implementation
    protected List<UriPermission> getOutgoingPersistedUriPermissions() {
        return Collections.emptyList();
    }

    @Implementation
    protected List<UriPermission> getPersistedUriPermissions() {
        return Collections.emptyList();
    }
}
