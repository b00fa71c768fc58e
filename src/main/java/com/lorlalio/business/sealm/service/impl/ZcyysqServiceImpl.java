/*
 * Service for seal-use application entities, registered as zcyysqService. Its persistence methods
 * come from BaseServiceImpl over ZcyysqMapper, and nothing is added here.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.ZcyysqEntity;
import com.lorlalio.business.sealm.mapper.ZcyysqMapper;
import com.lorlalio.business.sealm.service.IZcyysqService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("zcyysqService")
public class ZcyysqServiceImpl extends BaseServiceImpl<ZcyysqMapper, ZcyysqEntity> implements IZcyysqService {
}
