/*
 * Registers the "sealService" Spring bean, which serves SealDistoryEntity records through
 * SealDistoryMapper. It adds no members, so its behavior comes entirely from BaseServiceImpl under
 * the ISealDistoryService contract.
 */
package com.lorlalio.business.seal.service.impl;

import com.lorlalio.business.seal.bean.SealDistoryEntity;
import com.lorlalio.business.seal.mapper.SealDistoryMapper;
import com.lorlalio.business.seal.service.ISealDistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sealService")
public class sealServiceImpl extends BaseServiceImpl<SealDistoryMapper, SealDistoryEntity> implements ISealDistoryService {

}
