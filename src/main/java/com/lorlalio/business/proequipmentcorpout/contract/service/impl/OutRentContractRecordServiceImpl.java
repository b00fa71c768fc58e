package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentContractRecordMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of OutRentContractRecordEntity: the contract change records.
 */
@Service("outRentContractRecordService")
public class OutRentContractRecordServiceImpl extends BaseServiceImpl<OutRentContractRecordMapper, OutRentContractRecordEntity> implements IOutRentContractRecordService {

}
