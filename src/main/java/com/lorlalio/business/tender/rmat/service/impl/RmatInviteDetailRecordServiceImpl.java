/*
 * Registers the Spring bean rmatInviteDetailRecordService for RmatInviteDetailRecordEntity rows.
 * All IRmatInviteDetailRecordService behaviour is inherited from BaseServiceImpl through
 * RmatInviteDetailRecordMapper, since the class body is empty.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailRecordEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteDetailRecordMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteDetailRecordService")
public class RmatInviteDetailRecordServiceImpl extends BaseServiceImpl<RmatInviteDetailRecordMapper, RmatInviteDetailRecordEntity> implements IRmatInviteDetailRecordService {
}
