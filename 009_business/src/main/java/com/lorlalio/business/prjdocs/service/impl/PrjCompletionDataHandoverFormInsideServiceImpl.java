/*
 * Provides the Spring service bean for PrjCompletionDataHandoverFormInsideEntity records by
 * pairing that entity with its mapper in BaseServiceImpl; with an empty body, all of its
 * operations are inherited from the base class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionDataHandoverFormInsideEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionDataHandoverFormInsideMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionDataHandoverFormInsideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any by-name lookup depends on this exact bean name.
 */
@Service("prjCompletionDataHandoverFormInsideService")
public class PrjCompletionDataHandoverFormInsideServiceImpl extends BaseServiceImpl<PrjCompletionDataHandoverFormInsideMapper, PrjCompletionDataHandoverFormInsideEntity> implements IPrjCompletionDataHandoverFormInsideService {
}
