/*
 * Registers "outRmatContractRecordScrapService", which gives OutRmatContractRecordScrapEntity rows
 * the generic operations of BaseServiceImpl and nothing more.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordScrapEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordScrapMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The empty body leaves all persistence to the base class, which works through
 * OutRmatContractRecordScrapMapper.
 */
@Service("outRmatContractRecordScrapService")
public class OutRmatContractRecordScrapServiceImpl extends BaseServiceImpl<OutRmatContractRecordScrapMapper, OutRmatContractRecordScrapEntity> implements IOutRmatContractRecordScrapService {

}
