package com.lorlalio.foundation.share.api;

/**
 * Stand-in for the share centre's project WBS service (the platform itself is not part of this
 * program): 091's warnings take it in but call none of its members.
 */
public interface IShareProjectWbsApi {
}
