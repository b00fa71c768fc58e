/*
 * Serves OutRmatContractClauseEntity rows through BaseServiceImpl and OutRmatContractClauseMapper;
 * the class body is empty, so every operation comes from the base class.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractClauseEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractClauseMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name drops the Impl suffix, so injection by name must ask for
 * outRmatContractClauseService.
 */
@Service("outRmatContractClauseService")
public class OutRmatContractClauseServiceImpl extends BaseServiceImpl<OutRmatContractClauseMapper, OutRmatContractClauseEntity> implements IOutRmatContractClauseService {

}
