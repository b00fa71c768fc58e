/*
 * MyBatis mapper for order headers: the BaseCrudMapper operations plus deleteOrder, which binds
 * the order id under the name id.
 */
package com.lorlalio.business.proequipmentcorpout.order.mapper;

import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OutOrderMapper extends BaseCrudMapper<OutOrderEntity> {

    boolean deleteOrder(@Param("id") Long id);
}
