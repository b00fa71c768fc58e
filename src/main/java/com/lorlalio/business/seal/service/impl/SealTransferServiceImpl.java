/*
 * Spring bean that serves SealTransferEntity records through SealTransferMapper, with all
 * behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.business.seal.service.impl;

import com.lorlalio.business.seal.bean.SealTransferEntity;
import com.lorlalio.business.seal.mapper.SealTransferMapper;
import com.lorlalio.business.seal.service.ISealTransferService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Lookups by bean name must use this exact string.
 */
@Service("sealTransferService")
public class SealTransferServiceImpl extends BaseServiceImpl<SealTransferMapper, SealTransferEntity> implements ISealTransferService {

}
