/*
 * MyBatis mapper for RestituteScrapEntity that extends BaseCrudMapper and adds one delete taking a
 * tid.
 */
package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RestituteScrapMapper extends BaseCrudMapper<RestituteScrapEntity> {

    /**
     * The argument is bound as "tid" for the mapped statement, and the void return gives callers
     * no row count.
     */
    void delByTId(@Param("tid") Long tid);

}
