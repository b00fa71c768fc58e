/*
 * Registers outRmatContractChangeScrapService, joining the change scrap mapper and entity via
 * BaseServiceImpl. Its body is empty, so all behaviour comes from that base class and the
 * interface it implements.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeScrapEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeScrapMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeScrapService")
public class OutRmatContractChangeScrapServiceImpl extends BaseServiceImpl<OutRmatContractChangeScrapMapper, OutRmatContractChangeScrapEntity> implements IOutRmatContractChangeScrapService {

}
