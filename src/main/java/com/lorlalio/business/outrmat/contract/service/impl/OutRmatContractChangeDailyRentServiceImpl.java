/*
 * Defines the Spring bean outRmatContractChangeDailyRentService, linking the change daily-rent
 * mapper and entity through BaseServiceImpl. Nothing is overridden or added, so callers get only
 * the inherited generic operations.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeDailyRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeDailyRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeDailyRentService")
public class OutRmatContractChangeDailyRentServiceImpl extends BaseServiceImpl<OutRmatContractChangeDailyRentMapper, OutRmatContractChangeDailyRentEntity> implements IOutRmatContractChangeDailyRentService {

}
