package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁合同变更信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractChangeMapper extends BaseCrudMapper<RentContractChangeEntity> {

}
