/*
 * Gives project advance set entities their data-access service. BaseServiceImpl supplies all
 * behaviour over ProjectAdvanceSetMapper, and this class adds nothing under the name
 * projectAdvanceSetService.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.ProjectAdvanceSetEntity;
import com.lorlalio.business.invest.mapper.ProjectAdvanceSetMapper;
import com.lorlalio.business.invest.service.IProjectAdvanceSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectAdvanceSetService")
public class ProjectAdvanceSetServiceImpl extends BaseServiceImpl<ProjectAdvanceSetMapper, ProjectAdvanceSetEntity> implements IProjectAdvanceSetService {

}
