package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordEntity;
import com.lorlalio.business.projectmanage.mapper.ReturnVisitRecordMapper;
import com.lorlalio.business.projectmanage.service.IReturnVisitRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD service for return visit records. The approval hooks load and save records through it.
 */
@Service("returnVisitRecordService")
public class ReturnVisitRecordServiceImpl extends BaseServiceImpl<ReturnVisitRecordMapper, ReturnVisitRecordEntity> implements IReturnVisitRecordService {
}
