/*
 * Binds IdleRecordMapper and IdleRecordEntity to the shared BaseServiceImpl, so every operation of
 * IIdleRecordService comes from the inherited base methods and nothing is added here.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.IdleRecordEntity;
import com.lorlalio.business.pro.ownrmat.mapper.IdleRecordMapper;
import com.lorlalio.business.pro.ownrmat.service.IIdleRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("idleRecordService")
public class IdleRecordServiceImpl extends BaseServiceImpl<IdleRecordMapper, IdleRecordEntity> implements IIdleRecordService {

}
