/*
 * Gives ContractClauseEntity the generic persistence behaviour of BaseServiceImpl over
 * ContractClauseMapper and exposes it as IContractClauseService under the bean name
 * contractClauseService, adding no methods of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ContractClauseEntity;
import com.lorlalio.business.pro.rmat.mapper.ContractClauseMapper;
import com.lorlalio.business.pro.rmat.service.IContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractClauseService")
public class ContractClauseServiceImpl extends BaseServiceImpl<ContractClauseMapper, ContractClauseEntity> implements IContractClauseService {

}
