package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RecordOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 备案其他条款Mapper接口
 * @Description: 备案其他条款的Mapper接口
 */
@Mapper
public interface RecordOtherMapper extends BaseCrudMapper<RecordOtherEntity> {

}
