package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁签证单明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentAcceptanceSubMapper extends BaseCrudMapper<RentAcceptanceSubEntity> {

}
