/*
 * Provides the standard base service operations for linker history records over
 * LinkerHistoryMapper, adding no methods of its own to the service interface.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerHistoryEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerHistoryMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("linkerHistoryService")
public class LinkerHistoryServiceImpl extends BaseServiceImpl<LinkerHistoryMapper, LinkerHistoryEntity> implements ILinkerHistoryService {
}
