/*
 * A Spring service for RentCalculateMonthEntity records through RentCalculateMonthMapper; it
 * declares no members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.business.assist.rmat.mapper.RentCalculateMonthMapper;
import com.lorlalio.business.assist.rmat.service.IRentCalculateMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name rentCalculateMonthService, for injection by name.
 */
@Service("rentCalculateMonthService")
public class RentCalculateMonthServiceImpl extends BaseServiceImpl<RentCalculateMonthMapper, RentCalculateMonthEntity> implements IRentCalculateMonthService {
}
