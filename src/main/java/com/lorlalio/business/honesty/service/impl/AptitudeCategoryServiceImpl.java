/*
 * Spring service bean named aptitudeCategoryService for AptitudeCategoryEntity. The class has no
 * body: with AptitudeCategoryMapper as its mapper type, every IAptitudeCategoryService operation
 * is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.AptitudeCategoryEntity;
import com.lorlalio.business.honesty.mapper.AptitudeCategoryMapper;
import com.lorlalio.business.honesty.service.IAptitudeCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("aptitudeCategoryService")
public class AptitudeCategoryServiceImpl extends BaseServiceImpl<AptitudeCategoryMapper, AptitudeCategoryEntity> implements IAptitudeCategoryService {
}
