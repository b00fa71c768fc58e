/*
 * Serves OutRmatContractRecordDailyRentEntity rows by typing BaseServiceImpl with
 * OutRmatContractRecordDailyRentMapper; the class declares nothing, so any change to its behaviour
 * has to be added here or in the base class.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordDailyRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordDailyRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named outRmatContractRecordDailyRentService without the Impl suffix; name-based injection must
 * use this string.
 */
@Service("outRmatContractRecordDailyRentService")
public class OutRmatContractRecordDailyRentServiceImpl extends BaseServiceImpl<OutRmatContractRecordDailyRentMapper, OutRmatContractRecordDailyRentEntity> implements IOutRmatContractRecordDailyRentService {

}
