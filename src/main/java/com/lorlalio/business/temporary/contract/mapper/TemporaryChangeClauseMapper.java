package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工变更合同签证条款表
 */
@Mapper
public interface TemporaryChangeClauseMapper extends BaseCrudMapper<TemporaryChangeClauseEntity> {

}
