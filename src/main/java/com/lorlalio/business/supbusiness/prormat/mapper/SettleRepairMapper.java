/*
 * MyBatis mapper for SettleRepairEntity that extends BaseCrudMapper and adds one delete taking a
 * tid.
 */
package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.SettleRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("prormatSettleRepairMapper")
public interface SettleRepairMapper extends BaseCrudMapper<SettleRepairEntity> {

    /**
     * The argument is bound as "tid" for the mapped statement, and the void return gives no row
     * count.
     */
    void delByTId(@Param("tid") Long tid);

}
