package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.OfflinePayDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 线下支付明细
 *
 */
@Mapper
public interface OfflinePayDetailMapper extends BaseCrudMapper<OfflinePayDetailEntity> {

}
