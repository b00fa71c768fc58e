/*
 * Spring service for SafeProduceProtocolEntity that takes all its behavior from BaseServiceImpl,
 * which is bound to SafeProduceProtocolMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeProduceProtocolEntity;
import com.lorlalio.business.safe.mapper.SafeProduceProtocolMapper;
import com.lorlalio.business.safe.service.ISafeProduceProtocolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeProduceProtocolService is kept apart from the workflow hook bean named
 * safeProduceProtocol.
 */
@Service("safeProduceProtocolService")
public class SafeProduceProtocolServiceImpl extends BaseServiceImpl<SafeProduceProtocolMapper, SafeProduceProtocolEntity> implements ISafeProduceProtocolService {

}
