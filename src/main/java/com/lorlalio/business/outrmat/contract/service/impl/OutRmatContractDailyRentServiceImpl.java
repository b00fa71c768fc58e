/*
 * Serves OutRmatContractDailyRentEntity rows through BaseServiceImpl and
 * OutRmatContractDailyRentMapper; the class adds no members, so any change to its behaviour
 * belongs in the base class or a new method here.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractDailyRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Beans looked up by name need outRmatContractDailyRentService, not the default name Spring would
 * derive from the class.
 */
@Service("outRmatContractDailyRentService")
public class OutRmatContractDailyRentServiceImpl extends BaseServiceImpl<OutRmatContractDailyRentMapper, OutRmatContractDailyRentEntity> implements IOutRmatContractDailyRentService {

}
