/*
 * Serves OutRmatContractRecordClauseEntity rows through BaseServiceImpl and
 * OutRmatContractRecordClauseMapper; with an empty body, each call runs the base class's code for
 * this entity.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordClauseEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordClauseMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name outRmatContractRecordClauseService replaces the default bean name Spring would
 * take from the class, so injection by name depends on it.
 */
@Service("outRmatContractRecordClauseService")
public class OutRmatContractRecordClauseServiceImpl extends BaseServiceImpl<OutRmatContractRecordClauseMapper, OutRmatContractRecordClauseEntity> implements IOutRmatContractRecordClauseService {

}
