package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 合同其他条款Mapper接口
 * @Description: 合同其他条款的Mapper接口
 */
@Mapper
public interface ChangeOtherMapper extends BaseCrudMapper<ChangeOtherEntity> {

}
