/*
 * Registers the bean outRmatContractChangeClauseService, which ties
 * OutRmatContractChangeClauseMapper to its entity through BaseServiceImpl. It adds no members, so
 * every operation it offers is inherited.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeClauseEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeClauseMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeClauseService")
public class OutRmatContractChangeClauseServiceImpl extends BaseServiceImpl<OutRmatContractChangeClauseMapper, OutRmatContractChangeClauseEntity> implements IOutRmatContractChangeClauseService {

}
