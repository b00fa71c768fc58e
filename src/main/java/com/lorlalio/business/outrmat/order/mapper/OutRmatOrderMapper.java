/*
 * Mapper for order headers that adds one delete statement to BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.order.mapper;

import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.outrmat.order.bean.OutRmatOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatOrderMapper extends BaseCrudMapper<OutRmatOrderEntity> {

    boolean deleteOrder(@Param("id") Long id);
}
