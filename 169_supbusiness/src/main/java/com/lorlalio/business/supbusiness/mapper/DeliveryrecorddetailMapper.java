package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.DeliveryrecorddetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货记录子表
 */
@Mapper
public interface DeliveryrecorddetailMapper extends BaseCrudMapper<DeliveryrecorddetailEntity> {

}
