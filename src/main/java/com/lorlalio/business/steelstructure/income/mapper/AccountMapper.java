package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.AccountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预实对比统计Mapper
 */
@Mapper
public interface AccountMapper extends BaseCrudMapper<AccountEntity> {
}
