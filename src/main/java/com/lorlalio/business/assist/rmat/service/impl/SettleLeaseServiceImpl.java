/*
 * A Spring service for SettleLeaseEntity records through SettleLeaseMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleLeaseEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleLeaseMapper;
import com.lorlalio.business.assist.rmat.service.ISettleLeaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleLeaseService.
 */
@Service("settleLeaseService")
public class SettleLeaseServiceImpl extends BaseServiceImpl<SettleLeaseMapper, SettleLeaseEntity> implements ISettleLeaseService {
}
