package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同审批流清单项 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubContractClauseMapper extends BaseCrudMapper<SubContractClauseEntity> {

}
