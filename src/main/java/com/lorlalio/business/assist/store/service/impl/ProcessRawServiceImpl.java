/*
 * Registers the Spring bean processRawService; the class adds no members, so its behaviour is
 * BaseServiceImpl typed with ProcessRawMapper and ProcessRawEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.ProcessRawEntity;
import com.lorlalio.business.assist.store.mapper.ProcessRawMapper;
import com.lorlalio.business.assist.store.service.IProcessRawService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("processRawService")
public class ProcessRawServiceImpl extends BaseServiceImpl<ProcessRawMapper, ProcessRawEntity> implements IProcessRawService {
}
