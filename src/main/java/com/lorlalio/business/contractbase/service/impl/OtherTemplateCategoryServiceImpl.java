/*
 * Spring bean otherTemplateCategoryService, which gives OtherTemplateCategoryEntity the base
 * service operations through BaseServiceImpl and OtherTemplateCategoryMapper and adds no logic of
 * its own.
 */
package com.lorlalio.business.contractbase.service.impl;

import com.lorlalio.business.contractbase.entity.OtherTemplateCategoryEntity;
import com.lorlalio.business.contractbase.mapper.OtherTemplateCategoryMapper;
import com.lorlalio.business.contractbase.service.IOtherTemplateCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherTemplateCategoryService")
public class OtherTemplateCategoryServiceImpl extends BaseServiceImpl<OtherTemplateCategoryMapper, OtherTemplateCategoryEntity> implements IOtherTemplateCategoryService {
}
