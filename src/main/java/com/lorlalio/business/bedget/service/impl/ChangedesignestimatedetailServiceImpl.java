/*
 * Spring service for ChangedesignestimatedetailEntity, with the entity taken from the change.bean
 * package. It has no body, so all behaviour is BaseServiceImpl's, running over
 * ChangedesignestimatedetailMapper.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangedesignestimatedetailEntity;
import com.lorlalio.business.bedget.mapper.ChangedesignestimatedetailMapper;
import com.lorlalio.business.bedget.service.IChangedesignestimatedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changedesignestimatedetailService")
public class ChangedesignestimatedetailServiceImpl extends BaseServiceImpl<ChangedesignestimatedetailMapper, ChangedesignestimatedetailEntity> implements IChangedesignestimatedetailService {

}
