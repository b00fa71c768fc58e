package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.WorkGuideEntity;
import com.lorlalio.business.earlier.mapper.WorkGuideMapper;
import com.lorlalio.business.earlier.service.IWorkGuideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作指引 服务实现类
 * </p>
 *
 */
@Service("workGuideService")
public class WorkGuideServiceImpl extends BaseServiceImpl<WorkGuideMapper, WorkGuideEntity> implements IWorkGuideService {

}
