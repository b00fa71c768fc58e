/*
 * MyBatis mapper for PmEarlyWarningEntity, declaring no methods beyond the operations
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PmEarlyWarningEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PmEarlyWarningMapper extends BaseCrudMapper<PmEarlyWarningEntity> {

}
