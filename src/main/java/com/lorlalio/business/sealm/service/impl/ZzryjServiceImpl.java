/*
 * Service for ZzryjEntity records, registered as zzryjService. Its persistence methods come from
 * BaseServiceImpl over ZzryjMapper, and nothing is added here.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.ZzryjEntity;
import com.lorlalio.business.sealm.mapper.ZzryjMapper;
import com.lorlalio.business.sealm.service.IZzryjService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("zzryjService")
public class ZzryjServiceImpl extends BaseServiceImpl<ZzryjMapper, ZzryjEntity> implements IZzryjService {
}
