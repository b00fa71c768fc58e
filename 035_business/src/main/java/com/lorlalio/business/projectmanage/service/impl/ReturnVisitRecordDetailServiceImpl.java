/*
 * Provides the data service for ReturnVisitRecordDetailEntity. All of its behaviour is inherited
 * from BaseServiceImpl, which is bound to ReturnVisitRecordDetailMapper, and the class declares no
 * members of its own.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordDetailEntity;
import com.lorlalio.business.projectmanage.mapper.ReturnVisitRecordDetailMapper;
import com.lorlalio.business.projectmanage.service.IReturnVisitRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as returnVisitRecordDetailService, a separate name from the
 * returnVisitRecordDetail approval-hook bean.
 */
@Service("returnVisitRecordDetailService")
public class ReturnVisitRecordDetailServiceImpl extends BaseServiceImpl<ReturnVisitRecordDetailMapper, ReturnVisitRecordDetailEntity> implements IReturnVisitRecordDetailService {
}
