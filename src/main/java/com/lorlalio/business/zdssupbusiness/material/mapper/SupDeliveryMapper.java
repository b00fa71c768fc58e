/*
 * MyBatis mapper for SupDeliveryEntity that adds a filtered list query and a count, both of which
 * take a parameter map.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupDeliveryMapper extends BaseCrudMapper<SupDeliveryEntity> {

    List<SupDeliveryEntity> queryDeliveryList(Map<String, Object> params);

    long count(Map<String, Object> param);
}
