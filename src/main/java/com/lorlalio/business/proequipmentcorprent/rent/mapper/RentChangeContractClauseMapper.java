package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 合同变更-合同条款子表
 **/
@Mapper
public interface RentChangeContractClauseMapper extends BaseCrudMapper<RentChangeContractClauseEntity> {
}
