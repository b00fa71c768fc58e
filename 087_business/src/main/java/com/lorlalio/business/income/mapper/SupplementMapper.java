package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.SupplementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充协议--补充协议表Mapper
 *
 */
@Mapper
public interface SupplementMapper extends BaseCrudMapper<SupplementEntity> {

}
