/*
 * Provides the Spring service bean for PrjCompletionDataHandoverFormOutsideEntity records by
 * pairing that entity with its mapper in BaseServiceImpl; it declares nothing itself, so all
 * behaviour is the base class's.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionDataHandoverFormOutsideEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionDataHandoverFormOutsideMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionDataHandoverFormOutsideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name depends on this exact string.
 */
@Service("prjCompletionDataHandoverFormOutsideService")
public class PrjCompletionDataHandoverFormOutsideServiceImpl extends BaseServiceImpl<PrjCompletionDataHandoverFormOutsideMapper, PrjCompletionDataHandoverFormOutsideEntity> implements IPrjCompletionDataHandoverFormOutsideService {
}
