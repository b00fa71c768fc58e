/*
 * Data-access service for RentBidDetailEntity records, built on RentBidDetailMapper. It adds no
 * members of its own, so its behaviour is whatever BaseServiceImpl provides for that mapper and
 * entity pair.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentBidDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentBidDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentBidDetailService")
public class RentBidDetailServiceImpl extends BaseServiceImpl<RentBidDetailMapper, RentBidDetailEntity> implements IRentBidDetailService {

}
