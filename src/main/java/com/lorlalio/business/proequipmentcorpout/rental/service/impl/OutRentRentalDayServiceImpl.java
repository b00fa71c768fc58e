package com.lorlalio.business.proequipmentcorpout.rental.service.impl;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalDayEntity;
import com.lorlalio.business.proequipmentcorpout.rental.mapper.OutRentRentalDayMapper;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All behaviour comes from BaseServiceImpl over OutRentRentalDayMapper. The bean name stays
 * distinct from the BPM callback bean outRentRentalDay.
 */
@Service("outRentRentalDayService")
public class OutRentRentalDayServiceImpl extends BaseServiceImpl<OutRentRentalDayMapper, OutRentRentalDayEntity> implements IOutRentRentalDayService {

}
