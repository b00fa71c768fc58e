/*
 * Exposes OutRmatContractRecordOtherEntity rows as the Spring bean
 * "outRmatContractRecordOtherService". It adds nothing to what BaseServiceImpl provides.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordOtherEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordOtherMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The empty body means every call from IOutRmatContractRecordOtherService is served by the base
 * class through OutRmatContractRecordOtherMapper.
 */
@Service("outRmatContractRecordOtherService")
public class OutRmatContractRecordOtherServiceImpl extends BaseServiceImpl<OutRmatContractRecordOtherMapper, OutRmatContractRecordOtherEntity> implements IOutRmatContractRecordOtherService {

}
