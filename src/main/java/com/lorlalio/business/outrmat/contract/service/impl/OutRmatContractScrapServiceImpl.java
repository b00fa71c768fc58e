/*
 * Serves OutRmatContractScrapEntity rows through BaseServiceImpl and OutRmatContractScrapMapper,
 * declaring no members of its own.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractScrapEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractScrapMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name outRmatContractScrapService is what qualifiers and lookups by name must match.
 */
@Service("outRmatContractScrapService")
public class OutRmatContractScrapServiceImpl extends BaseServiceImpl<OutRmatContractScrapMapper, OutRmatContractScrapEntity> implements IOutRmatContractScrapService {

}
