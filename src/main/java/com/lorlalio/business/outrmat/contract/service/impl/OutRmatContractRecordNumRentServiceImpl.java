/*
 * Registers the Spring bean named "outRmatContractRecordNumRentService" for
 * OutRmatContractRecordNumRentEntity rows. All of its behaviour comes from BaseServiceImpl.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordNumRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordNumRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Adds no members of its own. Storage goes through OutRmatContractRecordNumRentMapper, which is
 * the first type argument.
 */
@Service("outRmatContractRecordNumRentService")
public class OutRmatContractRecordNumRentServiceImpl extends BaseServiceImpl<OutRmatContractRecordNumRentMapper, OutRmatContractRecordNumRentEntity> implements IOutRmatContractRecordNumRentService {

}
