package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.ProjectWorkListEntity;
import com.lorlalio.business.earlier.mapper.ProjectWorkListMapper;
import com.lorlalio.business.earlier.service.IProjectWorkListService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("projectWorkListService")
public class ProjectWorkListServiceImpl extends BaseServiceImpl<ProjectWorkListMapper, ProjectWorkListEntity> implements IProjectWorkListService {

}
