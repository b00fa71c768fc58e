/*
 * Registers the Spring bean processProductService; the class adds no members, so all its behaviour
 * comes from BaseServiceImpl typed with ProcessProductMapper and ProcessProductEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.ProcessProductEntity;
import com.lorlalio.business.assist.store.mapper.ProcessProductMapper;
import com.lorlalio.business.assist.store.service.IProcessProductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("processProductService")
public class ProcessProductServiceImpl extends BaseServiceImpl<ProcessProductMapper, ProcessProductEntity> implements IProcessProductService {
}
