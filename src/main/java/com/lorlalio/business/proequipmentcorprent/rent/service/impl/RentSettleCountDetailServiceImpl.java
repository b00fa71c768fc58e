/*
 * Serves RentSettleCountDetailEntity through the generic operations it inherits from
 * BaseServiceImpl, which is bound to RentSettleCountDetailMapper. The class declares nothing
 * itself. Its bean name is "rentSettleCountDetailService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettleCountDetailEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettleCountDetailMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettleCountDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettleCountDetailService")
public class RentSettleCountDetailServiceImpl extends BaseServiceImpl<RentSettleCountDetailMapper, RentSettleCountDetailEntity> implements IRentSettleCountDetailService {

}
