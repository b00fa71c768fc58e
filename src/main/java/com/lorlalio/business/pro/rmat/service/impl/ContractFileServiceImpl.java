package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.service.IContractFileService;

import org.springframework.stereotype.Service;

/**
 * The signed file of a contract from the e-signature service, which is not in the program.
 */
@Service("contractFileService")
public class ContractFileServiceImpl implements IContractFileService {

    @Override
    public JSONObject getSignedFileInfo(Long id, String billCode) {
        throw new UnsupportedOperationException("IContractFileService.getSignedFileInfo");
    }
}
