/*
 * Spring service bean registered as approveConfirmService. It has no code of its own: every
 * operation comes from BaseServiceImpl, typed to ApproveConfirmMapper and ApproveConfirmEntity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ApproveConfirmEntity;
import com.lorlalio.business.procurement.perform.mapper.ApproveConfirmMapper;
import com.lorlalio.business.procurement.perform.service.IApproveConfirmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("approveConfirmService")
public class ApproveConfirmServiceImpl extends BaseServiceImpl<ApproveConfirmMapper, ApproveConfirmEntity> implements IApproveConfirmService {
}
