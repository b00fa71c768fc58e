/*
 * Spring service bean named subDocumentRecordService with no members of its own. Its behavior
 * comes entirely from BaseServiceImpl, typed with SubDocumentRecordMapper and
 * SubDocumentRecordEntity, or from ISubDocumentRecordService.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubDocumentRecordEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentRecordMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDocumentRecordService")
public class SubDocumentRecordServiceImpl extends BaseServiceImpl<SubDocumentRecordMapper, SubDocumentRecordEntity> implements ISubDocumentRecordService {

}
