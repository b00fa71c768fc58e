/*
 * Declares the MyBatis mapper for OrderEntity, adding to the inherited BaseCrudMapper operations
 * one query that returns the check detail rows of a given order as CheckDetailVO objects.
 */
package com.lorlalio.business.promaterial.order.mapper;

import com.lorlalio.business.promaterial.check.vo.CheckDetailVO;
import com.lorlalio.business.promaterial.order.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.web.bind.annotation.RequestParam;

@Mapper
public interface OrderMapper extends BaseCrudMapper<OrderEntity> {
    List<CheckDetailVO> getCheckDetail(@RequestParam (value = "orderId") Long orderId);
}
