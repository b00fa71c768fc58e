/*
 * Gives the construction scheme template entity its service bean,
 * constructionSchemeTemplateService, by extending BaseServiceImpl over
 * ConstructionSchemeTemplateMapper and ConstructionSchemeTemplateEntity and implementing
 * IConstructionSchemeTemplateService; it declares no members, so every operation comes from the
 * base class.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.ConstructionSchemeTemplateEntity;
import com.lorlalio.business.techmanagement.mapper.ConstructionSchemeTemplateMapper;
import com.lorlalio.business.techmanagement.service.IConstructionSchemeTemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("constructionSchemeTemplateService")
public class ConstructionSchemeTemplateServiceImpl extends BaseServiceImpl<ConstructionSchemeTemplateMapper, ConstructionSchemeTemplateEntity> implements IConstructionSchemeTemplateService {
}
