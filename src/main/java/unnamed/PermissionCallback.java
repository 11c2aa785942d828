package unnamed;

import permissions.dispatcher.PermissionRequest;

/** A pending permission request: go on with it, or give it up. */
public interface PermissionCallback extends PermissionRequest {
}
