/*
 * Provides the operations inherited from BaseServiceImpl for RentSettleCountEntity, using
 * RentSettleCountMapper. The class declares no members, and Spring registers it as
 * "rentSettleCountService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettleCountEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettleCountMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettleCountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettleCountService")
public class RentSettleCountServiceImpl extends BaseServiceImpl<RentSettleCountMapper, RentSettleCountEntity> implements IRentSettleCountService {

}
