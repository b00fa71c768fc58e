/*
 * MyBatis mapper for order rows: inherited CRUD plus a hard delete by id.
 */
package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 采购订单表Mapper
 */
@Mapper
public interface OrderMapper extends BaseCrudMapper<OrderEntity> {

    /**
     * Plain SQL DELETE on id alone; the order's detail rows need their own delete.
     */
    @Delete("delete from ejc_wzxt_order where id = #{id} ")
    Boolean deleteOrder(Long id);

}
