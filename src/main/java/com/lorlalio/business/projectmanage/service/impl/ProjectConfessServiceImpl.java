package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ProjectConfessEntity;
import com.lorlalio.business.projectmanage.mapper.ProjectConfessMapper;
import com.lorlalio.business.projectmanage.service.IProjectConfessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工程交底实现类
 * </p>
 *
 */
@Service("projectConfessService")
public class ProjectConfessServiceImpl extends BaseServiceImpl<ProjectConfessMapper, ProjectConfessEntity> implements IProjectConfessService {

}
