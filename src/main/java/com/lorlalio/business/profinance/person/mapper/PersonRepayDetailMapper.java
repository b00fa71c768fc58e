package com.lorlalio.business.profinance.person.mapper;

import com.lorlalio.business.profinance.person.bean.PersonRepayDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 个人还款单明细表，按月还款信息 Mapper 接口
 */
@Mapper
public interface PersonRepayDetailMapper extends BaseCrudMapper<PersonRepayDetailEntity> {
}
