package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkLabelEntity;
import com.lorlalio.business.worklog.mapper.WorkLabelMapper;
import com.lorlalio.business.worklog.service.IWorkLabelService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作标签表 服务实现类
 * </p>
 *
 */
@Service("workLabelService")
public class WorkLabelServiceImpl extends BaseServiceImpl<WorkLabelMapper, WorkLabelEntity> implements IWorkLabelService {

}
