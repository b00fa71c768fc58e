/*
 * Serves OutRmatContractMonthRentEntity rows by typing BaseServiceImpl with
 * OutRmatContractMonthRentMapper; nothing is overridden, so every call runs the inherited code.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractMonthRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as outRmatContractMonthRentService instead of Spring's default
 * outRmatContractMonthRentServiceImpl, so qualifiers and name lookups must use the shorter name.
 */
@Service("outRmatContractMonthRentService")
public class OutRmatContractMonthRentServiceImpl extends BaseServiceImpl<OutRmatContractMonthRentMapper, OutRmatContractMonthRentEntity> implements IOutRmatContractMonthRentService {

}
