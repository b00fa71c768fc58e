/*
 * Spring service for visual category entities. It adds no methods of its own, so every operation
 * it offers comes from BaseServiceImpl bound to VisualCategoryMapper.
 */
package com.lorlalio.business.datav.service.impl;

import com.lorlalio.business.datav.bean.VisualCategoryEntity;
import com.lorlalio.business.datav.mapper.VisualCategoryMapper;
import com.lorlalio.business.datav.service.IVisualCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class VisualCategoryServiceImpl extends BaseServiceImpl<VisualCategoryMapper, VisualCategoryEntity> implements IVisualCategoryService {

}
