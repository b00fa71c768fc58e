/*
 * Persistence service for RentCalculateMonthEntity records. It inherits every operation from
 * BaseServiceImpl parameterised with RentCalculateMonthMapper and declares nothing of its own for
 * IRentCalculateMonthService.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.business.pro.rmat.mapper.RentCalculateMonthMapper;
import com.lorlalio.business.pro.rmat.service.IRentCalculateMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentCalculateMonthService")
public class RentCalculateMonthServiceImpl extends BaseServiceImpl<RentCalculateMonthMapper, RentCalculateMonthEntity> implements IRentCalculateMonthService {

}
