/*
 * Spring service for SettleDailyRentEntity that adds nothing of its own: every operation comes
 * from BaseServiceImpl through SettleDailyRentMapper. It is registered as
 * assistrmatSettleDailyRentEntutyService, so name lookups need that spelling.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleDailyRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleDailyRentEntutyService")
public class SettleDailyRentServiceImpl extends BaseServiceImpl<SettleDailyRentMapper, SettleDailyRentEntity> implements ISettleDailyRentService {
}
