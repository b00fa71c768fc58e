/*
 * Spring service for IdleRecordEntity records. It relies entirely on BaseServiceImpl operating
 * through IdleRecordMapper and adds no members.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.IdleRecordEntity;
import com.lorlalio.business.assist.ownrmat.mapper.IdleRecordMapper;
import com.lorlalio.business.assist.ownrmat.service.IIdleRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("idleRecordService")
public class IdleRecordServiceImpl extends BaseServiceImpl<IdleRecordMapper, IdleRecordEntity> implements IIdleRecordService {

}
