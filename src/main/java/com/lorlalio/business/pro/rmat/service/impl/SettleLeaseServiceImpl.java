/*
 * Binds BaseServiceImpl to SettleLeaseMapper and SettleLeaseEntity and exposes it as
 * ISettleLeaseService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleLeaseEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleLeaseMapper;
import com.lorlalio.business.pro.rmat.service.ISettleLeaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleLeaseService")
public class SettleLeaseServiceImpl extends BaseServiceImpl<SettleLeaseMapper, SettleLeaseEntity> implements ISettleLeaseService {



}
