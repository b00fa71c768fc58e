/*
 * MyBatis mapper for OrderEntity that reuses the BaseCrudMapper operations and adds a delete keyed
 * on a single id.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatOrderMapper")
public interface OrderMapper extends BaseCrudMapper<OrderEntity> {

    /**
     * The argument is bound under the name id for the mapped statement, and the method returns
     * nothing.
     */
    void delById(@Param(value = "id") Long id);
}
