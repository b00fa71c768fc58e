/*
 * Serves OutRmatContractRecordMonthRentEntity rows through BaseServiceImpl and
 * OutRmatContractRecordMonthRentMapper; nothing is overridden, so the inherited methods run
 * unchanged for this entity.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordMonthRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordMonthRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered as outRmatContractRecordMonthRentService, not under its class-derived
 * default, so callers injecting by name rely on it.
 */
@Service("outRmatContractRecordMonthRentService")
public class OutRmatContractRecordMonthRentServiceImpl extends BaseServiceImpl<OutRmatContractRecordMonthRentMapper, OutRmatContractRecordMonthRentEntity> implements IOutRmatContractRecordMonthRentService {

}
