/*
 * Registers rmatBidDetailService, a data service for RmatBidDetailEntity whose methods all come
 * from BaseServiceImpl bound to RmatBidDetailMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatBidDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatBidDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The empty body adds no methods and overrides none.
 */
@Service("rmatBidDetailService")
public class RmatBidDetailServiceImpl extends BaseServiceImpl<RmatBidDetailMapper, RmatBidDetailEntity> implements IRmatBidDetailService {
}
