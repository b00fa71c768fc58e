/*
 * MyBatis mapper for rental order rows that adds a raw SQL delete of one order by primary key.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.mapper;

import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: 备注：设备租赁-订单消息
 */
@Mapper
public interface CorpRentOrderMapper extends BaseCrudMapper<CorpRentOrderEntity> {

    @Delete("delete from ejc_proequipmentcorp_rent_order where id = #{id} ")
    Boolean deleteOrder(Long id);
}
