/*
 * Defines the Spring bean outRmatContractChangeMonthRentService, linking the change month-rent
 * mapper and entity through BaseServiceImpl. Nothing is overridden or added, so callers get only
 * the inherited generic operations.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeMonthRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeMonthRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeMonthRentService")
public class OutRmatContractChangeMonthRentServiceImpl extends BaseServiceImpl<OutRmatContractChangeMonthRentMapper, OutRmatContractChangeMonthRentEntity> implements IOutRmatContractChangeMonthRentService {

}
