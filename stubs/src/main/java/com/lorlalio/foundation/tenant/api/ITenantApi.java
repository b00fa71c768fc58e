package com.lorlalio.foundation.tenant.api;

/**
 * Stand-in for the platform's tenant service (the platform itself is not part of this program).
 * The callers in the build only inject it.
 */
public interface ITenantApi {
}
