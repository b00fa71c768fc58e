/*
 * Service for acceptance detail rows, registered as rentAcceptanceDetailService. It adds nothing
 * to BaseServiceImpl, so all of its behaviour comes from that base class working with
 * RentAcceptanceDetailMapper.
 */
package com.lorlalio.business.supbusiness.proequipment.check.service.impl;

import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.check.mapper.RentAcceptanceDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.check.service.IRentAcceptanceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentAcceptanceDetailService")
public class RentAcceptanceDetailServiceImpl extends BaseServiceImpl<RentAcceptanceDetailMapper, RentAcceptanceDetailEntity> implements IRentAcceptanceDetailService {



}
