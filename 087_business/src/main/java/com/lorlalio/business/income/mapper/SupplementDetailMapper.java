package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.SupplementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充协议--补充协议子表Mapper
 *
 */
@Mapper
public interface SupplementDetailMapper extends BaseCrudMapper<SupplementDetailEntity> {

}
