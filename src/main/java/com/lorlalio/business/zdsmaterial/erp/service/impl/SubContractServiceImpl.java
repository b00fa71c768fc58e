package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.SubContractMapper;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 分包合同: no part holds its implementation; the subcontract lists come from the base service.
 */
@Service("subContractService")
public class SubContractServiceImpl extends BaseServiceImpl<SubContractMapper, SubContractEntity> implements ISubContractService {
}
