/*
 * MyBatis mapper for SettleEntity that extends BaseCrudMapper and adds one delete taking an id.
 */
package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("prormatSettleMapper")
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {


    /**
     * The argument is bound as "id" for the mapped statement, and the void return gives no row
     * count.
     */
    void delById(@Param("id") Long id);
}
