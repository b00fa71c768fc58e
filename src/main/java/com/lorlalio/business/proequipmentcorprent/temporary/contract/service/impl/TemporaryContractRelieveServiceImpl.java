/*
 * Spring service for contract-release records, registered as "temporaryContractRelieveService";
 * all of its persistence comes from BaseServiceImpl bound to TemporaryContractRelieveMapper, and
 * the release workflow callbacks use it to load and save bills.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryContractRelieveMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractRelieveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryContractRelieveService")
public class TemporaryContractRelieveServiceImpl extends BaseServiceImpl<TemporaryContractRelieveMapper, TemporaryContractRelieveEntity> implements ITemporaryContractRelieveService {
}
