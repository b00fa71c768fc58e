package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.ResendDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 再次发薪明细
 *
 */
@Mapper
public interface ResendDetailMapper extends BaseCrudMapper<ResendDetailEntity> {

}
