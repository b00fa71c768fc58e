/*
 * Service for invitation detail record rows, built on BaseServiceImpl with its mapper; it adds no
 * methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailRecordEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteDetailRecordMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffInviteDetailRecordService, the name callers inject it by.
 */
@Service("stuffInviteDetailRecordService")
public class StuffInviteDetailRecordServiceImpl extends BaseServiceImpl<StuffInviteDetailRecordMapper, StuffInviteDetailRecordEntity> implements IStuffInviteDetailRecordService {

}
