/*
 * Provides the MatLinkerHistoryEntity service as Spring bean "matLinkerHistoryService". All of its
 * behaviour is inherited from BaseServiceImpl over MatLinkerHistoryMapper, and nothing is added
 * here.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerHistoryEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerHistoryMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matLinkerHistoryService")
public class MatLinkerHistoryServiceImpl extends BaseServiceImpl<MatLinkerHistoryMapper, MatLinkerHistoryEntity> implements IMatLinkerHistoryService {
}
