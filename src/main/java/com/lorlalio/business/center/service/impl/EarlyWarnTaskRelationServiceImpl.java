package com.lorlalio.business.center.service.impl;

import com.lorlalio.business.center.bean.EarlyWarnTaskRelationEntity;
import com.lorlalio.business.center.mapper.EarlyWarnTaskRelationMapper;
import com.lorlalio.business.center.service.IEarlyWarnTaskRelationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预警任务关系表实现类
 */
@Service("earlyWarnTaskRelationService")
public class EarlyWarnTaskRelationServiceImpl extends BaseServiceImpl<EarlyWarnTaskRelationMapper, EarlyWarnTaskRelationEntity> implements IEarlyWarnTaskRelationService {

}
