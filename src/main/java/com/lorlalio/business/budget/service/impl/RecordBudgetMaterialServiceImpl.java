/*
 * Registers a Spring service bean named recordBudgetMaterialService that takes all its behaviour
 * from BaseServiceImpl, typed to RecordBudgetMaterialMapper and RecordBudgetMaterialEntity, and
 * adds no members of its own.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.RecordBudgetMaterialEntity;
import com.lorlalio.business.budget.mapper.RecordBudgetMaterialMapper;
import com.lorlalio.business.budget.service.IRecordBudgetMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordBudgetMaterialService")
public class RecordBudgetMaterialServiceImpl extends BaseServiceImpl<RecordBudgetMaterialMapper, RecordBudgetMaterialEntity> implements IRecordBudgetMaterialService {

}
