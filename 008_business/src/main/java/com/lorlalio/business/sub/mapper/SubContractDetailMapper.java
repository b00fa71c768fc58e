package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同范围 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubContractDetailMapper extends BaseCrudMapper<SubContractDetailEntity> {

}
