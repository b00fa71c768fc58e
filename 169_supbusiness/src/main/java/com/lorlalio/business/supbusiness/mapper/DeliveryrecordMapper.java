package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.DeliveryrecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货记录主表
 */
@Mapper
public interface DeliveryrecordMapper extends BaseCrudMapper<DeliveryrecordEntity> {

}
