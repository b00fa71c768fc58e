/*
 * Registers the Spring bean processCostService; the class adds no members, so its behaviour is
 * BaseServiceImpl typed with ProcessCostMapper and ProcessCostEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.ProcessCostEntity;
import com.lorlalio.business.assist.store.mapper.ProcessCostMapper;
import com.lorlalio.business.assist.store.service.IProcessCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("processCostService")
public class ProcessCostServiceImpl extends BaseServiceImpl<ProcessCostMapper, ProcessCostEntity> implements IProcessCostService {
}
