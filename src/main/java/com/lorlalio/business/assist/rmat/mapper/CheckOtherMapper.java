package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.CheckOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 对账其他条款Mapper接口
 * @Description: 对账其他条款的Mapper接口
 */
@Mapper
public interface CheckOtherMapper extends BaseCrudMapper<CheckOtherEntity> {

}
