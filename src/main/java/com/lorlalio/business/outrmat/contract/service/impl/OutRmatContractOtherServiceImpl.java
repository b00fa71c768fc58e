/*
 * Serves OutRmatContractOtherEntity rows through BaseServiceImpl and OutRmatContractOtherMapper,
 * adding no members of its own.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractOtherEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractOtherMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as outRmatContractOtherService, so a lookup by name needs that exact string rather
 * than the class name's default.
 */
@Service("outRmatContractOtherService")
public class OutRmatContractOtherServiceImpl extends BaseServiceImpl<OutRmatContractOtherMapper, OutRmatContractOtherEntity> implements IOutRmatContractOtherService {

}
