/*
 * CRUD service for template items over ExpertInspectTemplateItemMapper; it inherits all operations
 * from BaseServiceImpl, including the saveOrUpdateBatch used when saving item trees.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.service.impl;

import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateItemEntity;
import com.lorlalio.business.proexpert.expertInspectTemplate.mapper.ExpertInspectTemplateItemMapper;
import com.lorlalio.business.proexpert.expertInspectTemplate.service.IExpertInspectTemplateItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertInspectTemplateItemService")
public class ExpertInspectTemplateItemServiceImpl extends BaseServiceImpl<ExpertInspectTemplateItemMapper, ExpertInspectTemplateItemEntity> implements IExpertInspectTemplateItemService {

}
