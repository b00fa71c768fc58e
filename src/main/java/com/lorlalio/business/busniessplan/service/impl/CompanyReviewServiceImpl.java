/*
 * Registers the company review data service as the Spring bean "companyReviewService" on
 * BaseServiceImpl with its mapper and entity. It declares no members of its own.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.CompanyReviewEntity;
import com.lorlalio.business.busniessplan.mapper.CompanyReviewMapper;
import com.lorlalio.business.busniessplan.service.ICompanyReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("companyReviewService")
public class CompanyReviewServiceImpl extends BaseServiceImpl<CompanyReviewMapper, CompanyReviewEntity> implements ICompanyReviewService {

}
