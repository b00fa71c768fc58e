/*
 * A Spring service for RentCalculateDailyEntity records through RentCalculateDailyMapper; it
 * declares no members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RentCalculateDailyEntity;
import com.lorlalio.business.assist.rmat.mapper.RentCalculateDailyMapper;
import com.lorlalio.business.assist.rmat.service.IRentCalculateDailyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name rentCalculateDailyService, for injection by name.
 */
@Service("rentCalculateDailyService")
public class RentCalculateDailyServiceImpl extends BaseServiceImpl<RentCalculateDailyMapper, RentCalculateDailyEntity> implements IRentCalculateDailyService {
}
