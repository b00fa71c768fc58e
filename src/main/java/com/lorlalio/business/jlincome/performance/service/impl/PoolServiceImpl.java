/*
 * Spring bean registered as poolService that serves PoolEntity rows through PoolMapper. All of its
 * operations come from BaseServiceImpl, and it adds none of its own.
 */
package com.lorlalio.business.jlincome.performance.service.impl;

import com.lorlalio.business.jlincome.performance.bean.PoolEntity;
import com.lorlalio.business.jlincome.performance.mapper.PoolMapper;
import com.lorlalio.business.jlincome.performance.service.IPoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("poolService")
public class PoolServiceImpl extends BaseServiceImpl<PoolMapper, PoolEntity> implements IPoolService {
}
