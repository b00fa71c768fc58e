/*
 * Settlement fee entity service that adds no members of its own and takes all its CRUD behaviour
 * from BaseServiceImpl, bound to PromaterialSettlementFeeMapper and PromaterialSettlementFeeEntity
 * and exposed through IPromaterialSettlementFeeService.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service.impl;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.mapper.PromaterialSettlementFeeMapper;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialSettlementFeeService")
public class PromaterialSettlementFeeServiceImpl extends BaseServiceImpl<PromaterialSettlementFeeMapper, PromaterialSettlementFeeEntity> implements IPromaterialSettlementFeeService {

}
