/*
 * Spring bean outStoreSubService that binds OutStoreSubMapper and OutStoreSubEntity to
 * BaseServiceImpl, inheriting all its behaviour and adding no members of its own.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.lorlalio.business.zdsmaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.zdsmaterial.out.mapper.OutStoreSubMapper;
import com.lorlalio.business.zdsmaterial.out.service.IOutStoreSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outStoreSubService")
public class OutStoreSubServiceImpl extends BaseServiceImpl<OutStoreSubMapper, OutStoreSubEntity> implements IOutStoreSubService {

}
