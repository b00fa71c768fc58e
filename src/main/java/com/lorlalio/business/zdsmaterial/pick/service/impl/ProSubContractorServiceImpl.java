/*
 * Spring bean "proSubContractorService" that implements IProSubContractorService purely by
 * inheritance: BaseServiceImpl, bound to ProSubContractorMapper and ProSubContractorEntity,
 * carries every operation, and the class adds none.
 */
package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubContractorEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProSubContractorMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubContractorService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("proSubContractorService")
public class ProSubContractorServiceImpl extends BaseServiceImpl<ProSubContractorMapper, ProSubContractorEntity> implements IProSubContractorService {

}
