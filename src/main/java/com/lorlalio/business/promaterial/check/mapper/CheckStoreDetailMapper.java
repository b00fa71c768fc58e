/*
 * MyBatis mapper for check-store detail rows, with only the CRUD calls inherited from
 * BaseCrudMapper and no queries of its own.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.CheckStoreDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckStoreDetailMapper extends BaseCrudMapper<CheckStoreDetailEntity> {
}
