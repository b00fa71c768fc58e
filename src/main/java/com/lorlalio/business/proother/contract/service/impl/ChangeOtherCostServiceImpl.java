/*
 * Spring service bean for change other-cost entities; all its persistence behaviour is inherited
 * from BaseServiceImpl bound to ChangeOtherCostMapper, and the class adds no members of its own.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.business.proother.contract.mapper.ChangeOtherCostMapper;
import com.lorlalio.business.proother.contract.service.IChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherCostService")
public class ChangeOtherCostServiceImpl extends BaseServiceImpl<ChangeOtherCostMapper, ChangeOtherCostEntity> implements IChangeOtherCostService {
}
