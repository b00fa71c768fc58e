/*
 * Spring bean changeOtherCostService that binds ChangeOtherCostMapper to ChangeOtherCostEntity
 * through BaseServiceImpl, inheriting all of its behavior and declaring no methods of its own.
 */
package com.lorlalio.business.ac.service.impl;

import com.lorlalio.business.ac.bean.ChangeOtherCostEntity;
import com.lorlalio.business.ac.mapper.ChangeOtherCostMapper;
import com.lorlalio.business.ac.service.IChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherCostService")
public class ChangeOtherCostServiceImpl extends BaseServiceImpl<ChangeOtherCostMapper, ChangeOtherCostEntity> implements IChangeOtherCostService {

}
