/*
 * Provides the IProsubInviteDetailRecordService bean. It declares no members of its own, so every
 * operation comes from BaseServiceImpl, typed with ProsubInviteDetailRecordMapper and
 * ProsubInviteDetailRecordEntity.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailRecordEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubInviteDetailRecordMapper;
import com.lorlalio.business.tender.prosub.service.IProsubInviteDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as prosubInviteDetailRecordService, the name that by-name injection must use.
 */
@Service("prosubInviteDetailRecordService")
public class ProsubInviteDetailRecordServiceImpl extends BaseServiceImpl<ProsubInviteDetailRecordMapper, ProsubInviteDetailRecordEntity> implements IProsubInviteDetailRecordService {
}
