package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentAcceptanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * 设备租赁验收单 Mapper 接口
 */
@Mapper
public interface RentAcceptanceMapper extends BaseCrudMapper<RentAcceptanceEntity> {
}
