/*
 * MyBatis mapper for PayInfoEntity that adds nothing to inherited BaseCrudMapper CRUD.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import com.lorlalio.business.finance.bean.PayInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PayInfoMapper extends BaseCrudMapper<PayInfoEntity> {
}
