/*
 * Gives the stuff bid detail entity its data service by binding StuffBidDetailMapper and
 * StuffBidDetailEntity to BaseServiceImpl, adding no members of its own.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffBidDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffBidDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name stuffBidDetailService keeps this class apart from the stuffBidDetail workflow hook
 * bean.
 */
@Service("stuffBidDetailService")
public class StuffBidDetailServiceImpl extends BaseServiceImpl<StuffBidDetailMapper, StuffBidDetailEntity> implements IStuffBidDetailService {

}
