/*
 * Spring service for SettleLeaseEntity records with no code of its own; BaseServiceImpl supplies
 * all operations over SettleLeaseMapper, and the bean is named assistrmatSettleLeaseService for
 * the ISettleLeaseService contract.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLeaseEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleLeaseMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleLeaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleLeaseService")
public class SettleLeaseServiceImpl extends BaseServiceImpl<SettleLeaseMapper, SettleLeaseEntity> implements ISettleLeaseService {
}
