package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.CompanyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 公司中台
 *
 */
@Mapper
public interface CompanyMapper extends BaseCrudMapper<CompanyEntity> {

}
