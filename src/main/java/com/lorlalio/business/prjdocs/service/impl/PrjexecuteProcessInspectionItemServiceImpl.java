/*
 * Provides the process inspection item's service bean by extending BaseServiceImpl with its mapper
 * and entity types; it declares nothing further.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjexecuteProcessInspectionItemEntity;
import com.lorlalio.business.prjdocs.mapper.PrjexecuteProcessInspectionItemMapper;
import com.lorlalio.business.prjdocs.service.IPrjexecuteProcessInspectionItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Uses an explicit bean name, which differs from prjexecuteProcessInspection, the name held by the
 * callback bean.
 */
@Service("prjexecuteProcessInspectionItemService")
public class PrjexecuteProcessInspectionItemServiceImpl extends BaseServiceImpl<PrjexecuteProcessInspectionItemMapper, PrjexecuteProcessInspectionItemEntity> implements IPrjexecuteProcessInspectionItemService {

}
