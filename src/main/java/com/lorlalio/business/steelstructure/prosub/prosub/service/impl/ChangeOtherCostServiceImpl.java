/*
 * Spring service for change other-cost entities, registered as changeOtherCostService; its body is
 * empty, so all persistence behaviour comes from BaseServiceImpl bound to ChangeOtherCostMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangeOtherCostEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ChangeOtherCostMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherCostService")
public class ChangeOtherCostServiceImpl extends BaseServiceImpl<ChangeOtherCostMapper, ChangeOtherCostEntity> implements IChangeOtherCostService {

}
