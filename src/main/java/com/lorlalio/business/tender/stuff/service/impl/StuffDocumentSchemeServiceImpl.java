/*
 * Gives StuffDocumentSchemeEntity its data service by binding StuffDocumentSchemeMapper to
 * BaseServiceImpl, so every operation comes from the base class.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSchemeMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named stuffDocumentSchemeService so it does not collide with the stuffDocumentScheme workflow
 * hook bean.
 */
@Service("stuffDocumentSchemeService")
public class StuffDocumentSchemeServiceImpl extends BaseServiceImpl<StuffDocumentSchemeMapper, StuffDocumentSchemeEntity> implements IStuffDocumentSchemeService {

}
