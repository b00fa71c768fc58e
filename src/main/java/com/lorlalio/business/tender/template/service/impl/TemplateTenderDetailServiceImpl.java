/*
 * Detail-row service built entirely on BaseServiceImpl, which supplies its CRUD and batch methods
 * through TemplateTenderDetailMapper.
 */
package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.business.tender.template.bean.TemplateTenderDetailEntity;
import com.lorlalio.business.tender.template.mapper.TemplateTenderDetailMapper;
import com.lorlalio.business.tender.template.service.ITemplateTenderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * TemplateTenderServiceImpl calls saveOrUpdateBatch on this bean to store a template's detail
 * rows.
 */
@Service("templateTenderDetailService")
public class TemplateTenderDetailServiceImpl extends BaseServiceImpl<TemplateTenderDetailMapper, TemplateTenderDetailEntity> implements ITemplateTenderDetailService {


}
