/*
 * MyBatis mapper for SettleDailyRentEntity that reuses the BaseCrudMapper operations and adds one
 * delete keyed on a tid value.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleDailyRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatSettleDailyRentMapper")
public interface SettleDailyRentMapper extends BaseCrudMapper<SettleDailyRentEntity> {

    /**
     * The mapped statement refers to the argument as tid, and the caller gets no deleted-row count
     * back.
     */
    void delByTId(@Param(value = "tid") Long tid);
}
