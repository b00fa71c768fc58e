/*
 * Template-row service for settlement bills with no code of its own; its persistence, such as the
 * saveBatch call used in SubSettleServiceImpl, comes from BaseServiceImpl over
 * SubSettleTemplateMapper.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.mapper.SubSettleTemplateMapper;
import com.lorlalio.business.zdssupbusiness.sub.settle.service.ISubSettleTemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subSettleTemplateService")
public class SubSettleTemplateServiceImpl extends BaseServiceImpl<SubSettleTemplateMapper, SubSettleTemplateEntity> implements ISubSettleTemplateService {
}
