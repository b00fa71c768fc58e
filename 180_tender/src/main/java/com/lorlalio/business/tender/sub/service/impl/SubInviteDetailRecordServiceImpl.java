/*
 * Registers under the bean name subInviteDetailRecordService a service for
 * SubInviteDetailRecordEntity records whose behaviour all comes from BaseServiceImpl bound to
 * SubInviteDetailRecordMapper; it declares no members of its own.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailRecordEntity;
import com.lorlalio.business.tender.sub.mapper.SubInviteDetailRecordMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subInviteDetailRecordService")
public class SubInviteDetailRecordServiceImpl extends BaseServiceImpl<SubInviteDetailRecordMapper, SubInviteDetailRecordEntity> implements ISubInviteDetailRecordService {

}
