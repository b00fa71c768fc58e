/*
 * MyBatis mapper for OutStoreEntity that adds one delete keyed by bill code.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OutStoreMapper extends BaseCrudMapper<OutStoreEntity> {

    void deleteByBillCode(@Param("billCode") String billCode);
}
