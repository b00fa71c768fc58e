/*
 * Provides persistence for cost carryover bills by inheriting BaseServiceImpl over
 * IncomeCostCarryoverMapper; the carryover workflow hooks use it to load bills and update
 * sourceId.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.IncomeCostCarryoverEntity;
import com.lorlalio.business.income.mapper.IncomeCostCarryoverMapper;
import com.lorlalio.business.income.service.IIncomeCostCarryoverService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("incomeCostCarryoverService")
public class IncomeCostCarryoverServiceImpl extends BaseServiceImpl<IncomeCostCarryoverMapper, IncomeCostCarryoverEntity> implements IIncomeCostCarryoverService {

}
