/*
 * Registers the Spring bean contractClauseService, which serves ContractClauseEntity rows through
 * ContractClauseMapper; it adds nothing of its own, so every operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ContractClauseEntity;
import com.lorlalio.business.sub.mapper.ContractClauseMapper;
import com.lorlalio.business.sub.service.IContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("contractClauseService")
public class ContractClauseServiceImpl extends BaseServiceImpl<ContractClauseMapper, ContractClauseEntity> implements IContractClauseService {

}
