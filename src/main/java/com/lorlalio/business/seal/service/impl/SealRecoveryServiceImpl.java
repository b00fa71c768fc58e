/*
 * Spring bean that serves SealRecoveryEntity records through SealRecoveryMapper, with all
 * behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.business.seal.service.impl;

import com.lorlalio.business.seal.bean.SealRecoveryEntity;
import com.lorlalio.business.seal.mapper.SealRecoveryMapper;
import com.lorlalio.business.seal.service.ISealRecoveryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Lookups by bean name must use this exact string.
 */
@Service("sealRecoveryService")
public class SealRecoveryServiceImpl extends BaseServiceImpl<SealRecoveryMapper, SealRecoveryEntity> implements ISealRecoveryService {

}
