/*
 * Provides the tax category service entirely through the inherited generic base service, bound to
 * the tax category mapper and entity, with no methods or overrides of its own.
 */
package com.lorlalio.business.zdssupbusiness.doc.service.impl;

import com.lorlalio.business.zdssupbusiness.doc.bean.TaxCotegoryEntity;
import com.lorlalio.business.zdssupbusiness.doc.mapper.TaxCotegoryMapper;
import com.lorlalio.business.zdssupbusiness.doc.service.ITaxCotegoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("taxCotegoryService")
public class TaxCotegoryServiceImpl extends BaseServiceImpl<TaxCotegoryMapper, TaxCotegoryEntity> implements ITaxCotegoryService {
}
