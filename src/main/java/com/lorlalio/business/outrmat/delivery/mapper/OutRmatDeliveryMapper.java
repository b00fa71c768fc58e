/*
 * MyBatis mapper for OutRmatDeliveryEntity. All of its statements are inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.delivery.mapper;

import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatDeliveryMapper extends BaseCrudMapper<OutRmatDeliveryEntity> {

}
