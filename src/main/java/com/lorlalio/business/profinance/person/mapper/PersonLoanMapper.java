package com.lorlalio.business.profinance.person.mapper;

import com.lorlalio.business.profinance.person.bean.PersonLoanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  个人借款单头表 Mapper 接口
 */
@Mapper
public interface PersonLoanMapper extends BaseCrudMapper<PersonLoanEntity> {
}
