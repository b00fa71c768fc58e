package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁合同冻结 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractFreezeMapper extends BaseCrudMapper<RentContractFreezeEntity> {

}
