package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.ExecutePlanFileEntity;
import com.lorlalio.business.procurement.plan.mapper.ExecutePlanFileMapper;
import com.lorlalio.business.procurement.plan.service.IExecutePlanFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("executePlanFileService")
public class ExecutePlanFileServiceImpl extends BaseServiceImpl<ExecutePlanFileMapper, ExecutePlanFileEntity> implements IExecutePlanFileService {

}
