/*
 * Persistence service for RentCalculateDailyEntity records. All its behaviour comes from
 * BaseServiceImpl bound to RentCalculateDailyMapper, and it adds no members beyond the
 * IRentCalculateDailyService contract.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RentCalculateDailyEntity;
import com.lorlalio.business.pro.rmat.mapper.RentCalculateDailyMapper;
import com.lorlalio.business.pro.rmat.service.IRentCalculateDailyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentCalculateDailyService")
public class RentCalculateDailyServiceImpl extends BaseServiceImpl<RentCalculateDailyMapper, RentCalculateDailyEntity> implements IRentCalculateDailyService {

}
