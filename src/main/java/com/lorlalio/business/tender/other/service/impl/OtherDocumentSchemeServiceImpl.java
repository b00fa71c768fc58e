/*
 * Provides the persistence service for OtherDocumentSchemeEntity by extending BaseServiceImpl with
 * OtherDocumentSchemeMapper; it declares nothing itself, so all behavior is inherited, under the
 * bean name otherDocumentSchemeService.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherDocumentSchemeEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentSchemeMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherDocumentSchemeService")
public class OtherDocumentSchemeServiceImpl extends BaseServiceImpl<OtherDocumentSchemeMapper, OtherDocumentSchemeEntity> implements IOtherDocumentSchemeService {
}
