package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.CompanyEntity;
import com.lorlalio.business.salary.mapper.CompanyMapper;
import com.lorlalio.business.salary.service.ICompanyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: CompanyServiceImpl
 * @Description: 公司表
 **/
@Service("companyService")
public class CompanyServiceImpl extends BaseServiceImpl<CompanyMapper, CompanyEntity> implements ICompanyService {
}
