/*
 * Registers outRmatContractChangeNumRentService, joining the change num-rent mapper and entity via
 * BaseServiceImpl. Its body is empty, so all behaviour comes from that base class and the
 * interface it implements.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeNumRentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeNumRentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeNumRentService")
public class OutRmatContractChangeNumRentServiceImpl extends BaseServiceImpl<OutRmatContractChangeNumRentMapper, OutRmatContractChangeNumRentEntity> implements IOutRmatContractChangeNumRentService {

}
