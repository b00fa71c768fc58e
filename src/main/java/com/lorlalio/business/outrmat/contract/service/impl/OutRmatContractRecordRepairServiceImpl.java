/*
 * Serves OutRmatContractRecordRepairEntity rows under the Spring bean name
 * "outRmatContractRecordRepairService". Nothing is added to the inherited base operations.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordRepairEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordRepairMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The mapper and entity passed as type arguments fix which table the base class reads and writes.
 * The class has no members of its own.
 */
@Service("outRmatContractRecordRepairService")
public class OutRmatContractRecordRepairServiceImpl extends BaseServiceImpl<OutRmatContractRecordRepairMapper, OutRmatContractRecordRepairEntity> implements IOutRmatContractRecordRepairService {

}
