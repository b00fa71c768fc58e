/*
 * Spring service bean named subDocumentDetailService that declares no members. Every method it
 * offers comes from BaseServiceImpl over SubDocumentDetailMapper and SubDocumentDetailEntity, or
 * from ISubDocumentDetailService.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubDocumentDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDocumentDetailService")
public class SubDocumentDetailServiceImpl extends BaseServiceImpl<SubDocumentDetailMapper, SubDocumentDetailEntity> implements ISubDocumentDetailService {

}
