package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工人变更合同其他表
 */
@Mapper
public interface TemporaryChangeOtherMapper extends BaseCrudMapper<TemporaryChangeOtherEntity> {

}
