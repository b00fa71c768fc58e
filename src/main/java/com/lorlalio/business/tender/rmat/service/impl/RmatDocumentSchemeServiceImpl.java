/*
 * Registers rmatDocumentSchemeService, the data service for RmatDocumentSchemeEntity, taking every
 * method from BaseServiceImpl bound to RmatDocumentSchemeMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSchemeEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentSchemeMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The empty body adds nothing, so any change in behaviour comes from the mapper or the base class.
 */
@Service("rmatDocumentSchemeService")
public class RmatDocumentSchemeServiceImpl extends BaseServiceImpl<RmatDocumentSchemeMapper, RmatDocumentSchemeEntity> implements IRmatDocumentSchemeService {
}
