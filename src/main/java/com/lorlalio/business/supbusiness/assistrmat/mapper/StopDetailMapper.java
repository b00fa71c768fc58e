/*
 * MyBatis mapper for StopDetailEntity that reuses the BaseCrudMapper operations and adds one
 * delete keyed on a tid value.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatStopDetailMapper")
public interface StopDetailMapper extends BaseCrudMapper<StopDetailEntity> {

    /**
     * The mapped statement refers to the argument as tid, and nothing is returned to the caller.
     */
    void delByTId(@Param(value = "tid") Long tid);
}
