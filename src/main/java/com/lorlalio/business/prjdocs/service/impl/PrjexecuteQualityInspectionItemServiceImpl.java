/*
 * Exposes the quality inspection item entity by extending BaseServiceImpl with its mapper and
 * entity types, with no members of its own.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjexecuteQualityInspectionItemEntity;
import com.lorlalio.business.prjdocs.mapper.PrjexecuteQualityInspectionItemMapper;
import com.lorlalio.business.prjdocs.service.IPrjexecuteQualityInspectionItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Uses an explicit bean name, kept distinct from prjexecuteQualityInspection, the name of the
 * callback bean.
 */
@Service("prjexecuteQualityInspectionItemService")
public class PrjexecuteQualityInspectionItemServiceImpl extends BaseServiceImpl<PrjexecuteQualityInspectionItemMapper, PrjexecuteQualityInspectionItemEntity> implements IPrjexecuteQualityInspectionItemService {

}
