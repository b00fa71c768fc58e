package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractOtherFileEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractOtherFileMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractOtherFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The contract's other files, which its {@code otherFileList} names as its child rows.
 */
@Service("contractOtherFileService")
public class ContractOtherFileServiceImpl extends BaseServiceImpl<ContractOtherFileMapper, ContractOtherFileEntity> implements IContractOtherFileService {
}
