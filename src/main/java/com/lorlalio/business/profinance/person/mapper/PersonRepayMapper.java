package com.lorlalio.business.profinance.person.mapper;

import com.lorlalio.business.profinance.person.bean.PersonRepayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  借款人还款表 Mapper 接口
 */
@Mapper
public interface PersonRepayMapper extends BaseCrudMapper<PersonRepayEntity> {
}
