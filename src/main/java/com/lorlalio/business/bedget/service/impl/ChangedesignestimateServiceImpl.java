package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangedesignestimateEntity;
import com.lorlalio.business.bedget.mapper.ChangedesignestimateMapper;
import com.lorlalio.business.bedget.service.IChangedesignestimateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Adds no methods. Reads and writes come from BaseServiceImpl over ChangedesignestimateMapper and
 * ChangedesignestimateEntity.
 */
@Service("changedesignestimateService")
public class ChangedesignestimateServiceImpl extends BaseServiceImpl<ChangedesignestimateMapper, ChangedesignestimateEntity> implements IChangedesignestimateService {

}
