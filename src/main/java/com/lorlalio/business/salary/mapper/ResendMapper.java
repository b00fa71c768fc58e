package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.ResendEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 再次发薪
 *
 */
@Mapper
public interface ResendMapper extends BaseCrudMapper<ResendEntity> {

}
