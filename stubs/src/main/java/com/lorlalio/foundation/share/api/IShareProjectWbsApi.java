package com.lorlalio.foundation.share.api;

/**
 * Stand-in for the share centre's project WBS service (the platform itself is not part of this
 * program): the labour warnings (WarnController) take it in but call none of its members.
 */
public interface IShareProjectWbsApi {
}
