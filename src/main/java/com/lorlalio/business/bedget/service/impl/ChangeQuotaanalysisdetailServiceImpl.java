/*
 * Spring bean changeQuotaanalysisdetailService, giving data access to
 * ChangeQuotaanalysisdetailEntity rows. It inherits everything from BaseServiceImpl over
 * ChangeQuotaanalysisdetailMapper and adds nothing of its own.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisdetailEntity;
import com.lorlalio.business.bedget.mapper.ChangeQuotaanalysisdetailMapper;
import com.lorlalio.business.bedget.service.IChangeQuotaanalysisdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeQuotaanalysisdetailService")
public class ChangeQuotaanalysisdetailServiceImpl extends BaseServiceImpl<ChangeQuotaanalysisdetailMapper, ChangeQuotaanalysisdetailEntity> implements IChangeQuotaanalysisdetailService {

}
