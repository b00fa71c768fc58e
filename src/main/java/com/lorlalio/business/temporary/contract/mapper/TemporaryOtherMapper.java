package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工人其他表
 */
@Mapper
public interface TemporaryOtherMapper extends BaseCrudMapper<TemporaryOtherEntity> {

}
