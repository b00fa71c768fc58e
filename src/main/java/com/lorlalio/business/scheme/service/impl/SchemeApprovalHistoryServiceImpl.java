/*
 * Spring bean that serves SchemeApprovalHistoryEntity records through SchemeApprovalHistoryMapper,
 * with all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemeApprovalHistoryEntity;
import com.lorlalio.business.scheme.mapper.SchemeApprovalHistoryMapper;
import com.lorlalio.business.scheme.service.ISchemeApprovalHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name must use exactly this string.
 */
@Service("schemeApprovalHistoryService")
public class SchemeApprovalHistoryServiceImpl extends BaseServiceImpl<SchemeApprovalHistoryMapper, SchemeApprovalHistoryEntity> implements ISchemeApprovalHistoryService {

}
