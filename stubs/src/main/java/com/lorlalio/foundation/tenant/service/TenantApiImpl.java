package com.lorlalio.foundation.tenant.service;

import com.lorlalio.foundation.tenant.api.ITenantApi;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's tenant service.
 */
@Service
public class TenantApiImpl implements ITenantApi {
}
