/*
 * MyBatis mapper for OneProjectCashflowEntity that adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import com.lorlalio.business.finance.bean.OneProjectCashflowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface OneProjectCashflowMapper extends BaseCrudMapper<OneProjectCashflowEntity> {
}
