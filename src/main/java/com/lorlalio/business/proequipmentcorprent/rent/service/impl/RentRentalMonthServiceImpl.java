/*
 * Inherits all CRUD behaviour for RentRentalMonthEntity from BaseServiceImpl bound to
 * RentRentalMonthMapper, and publishes it as IRentRentalMonthService under the bean name
 * rentRentalMonthService.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentRentalMonthMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentRentalMonthService")
public class RentRentalMonthServiceImpl extends BaseServiceImpl<RentRentalMonthMapper, RentRentalMonthEntity> implements IRentRentalMonthService {
}
