/*
 * Service bean preBidCostCalcService for PreBidCostCalcEntity over PreBidCostCalcMapper. It
 * declares no members, so all of its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.PreBidCostCalcEntity;
import com.lorlalio.business.cost.mapper.PreBidCostCalcMapper;
import com.lorlalio.business.cost.service.IPreBidCostCalcService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("preBidCostCalcService")
public class PreBidCostCalcServiceImpl extends BaseServiceImpl<PreBidCostCalcMapper, PreBidCostCalcEntity> implements IPreBidCostCalcService {

}
