/*
 * Spring service bean named subDocumentSchemeService that declares no members. Every method it has
 * comes from BaseServiceImpl over SubDocumentSchemeMapper and SubDocumentSchemeEntity, or from
 * ISubDocumentSchemeService.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubDocumentSchemeEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentSchemeMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDocumentSchemeService")
public class SubDocumentSchemeServiceImpl extends BaseServiceImpl<SubDocumentSchemeMapper, SubDocumentSchemeEntity> implements ISubDocumentSchemeService {

}
