package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareProjectWbsApi;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the share centre's project WBS service: no member is called.
 */
@Service
public class ShareProjectWbsApiImpl implements IShareProjectWbsApi {
}
