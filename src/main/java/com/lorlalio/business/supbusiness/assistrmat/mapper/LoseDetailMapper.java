/*
 * MyBatis mapper for LoseDetailEntity with the BaseCrudMapper operations plus a delete that
 * selects rows by a tid value.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatLoseDetailMapper")
public interface LoseDetailMapper extends BaseCrudMapper<LoseDetailEntity> {

    /**
     * The statement reads the argument under the name tid, and the method returns no row count.
     */
    void delByTId(@Param(value = "tid") Long tid);
}
