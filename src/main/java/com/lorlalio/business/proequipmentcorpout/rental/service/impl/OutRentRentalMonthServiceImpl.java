/*
 * Registers the Spring service "outRentRentalMonthService" for IOutRentRentalMonthService. It
 * inherits every method from BaseServiceImpl, which is given OutRentRentalMonthMapper for data
 * access and OutRentRentalMonthEntity as the record type.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service.impl;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalMonthEntity;
import com.lorlalio.business.proequipmentcorpout.rental.mapper.OutRentRentalMonthMapper;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRentRentalMonthService")
public class OutRentRentalMonthServiceImpl extends BaseServiceImpl<OutRentRentalMonthMapper, OutRentRentalMonthEntity> implements IOutRentRentalMonthService {

}
