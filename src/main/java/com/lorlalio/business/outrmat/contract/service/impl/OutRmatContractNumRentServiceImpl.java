/*
 * Serves OutRmatContractNumRentEntity rows through BaseServiceImpl and
 * OutRmatContractNumRentMapper; the empty body leaves all behaviour to the base class.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractNumRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name drops the Impl suffix; renaming it breaks any injection that looks up
 * outRmatContractNumRentService by name.
 */
@Service("outRmatContractNumRentService")
public class OutRmatContractNumRentServiceImpl extends BaseServiceImpl<OutRmatContractNumRentMapper, OutRmatContractNumRentEntity> implements IOutRmatContractNumRentService {

}
