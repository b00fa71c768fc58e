/*
 * MyBatis mapper for ProPickSettingEntity, adding one contract-id query to the inherited
 * BaseCrudMapper operations.
 */
package com.lorlalio.business.zdsmaterial.pick.mapper;

import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProPickSettingMapper extends BaseCrudMapper<ProPickSettingEntity> {

    List<Long> queryContractIds(@Param("queryParams") Map<String, Object> queryParams);
}
