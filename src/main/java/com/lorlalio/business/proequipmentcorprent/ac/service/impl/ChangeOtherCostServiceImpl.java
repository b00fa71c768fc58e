/*
 * Spring service bean named changeOtherCostService that takes all of its persistence operations
 * for ChangeOtherCostEntity from BaseServiceImpl over ChangeOtherCostMapper, and adds no members
 * of its own beyond IChangeOtherCostService.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeOtherCostEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ChangeOtherCostMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherCostService")
public class ChangeOtherCostServiceImpl extends BaseServiceImpl<ChangeOtherCostMapper, ChangeOtherCostEntity> implements IChangeOtherCostService {




}
