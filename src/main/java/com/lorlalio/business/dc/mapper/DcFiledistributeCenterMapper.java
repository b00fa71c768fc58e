/*
 * MyBatis mapper for file distribution centre entities that adds five queries to the base CRUD
 * ones. Each query returns rows as raw Maps, so the column keys and value types are set by the
 * mapped SQL.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcFiledistributeCenterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 文件分发中心; the file attributes and their templates are the nodes of dc_filedistribute_menu.
 */
@Mapper
public interface DcFiledistributeCenterMapper extends BaseCrudMapper<DcFiledistributeCenterEntity> {

    List<Map> selectAttributeByPid(@Param("pid") String pid, @Param("orgId") String orgId);

    List<Map> selectOtherAttributeByPid(@Param("pid") String pid, @Param("orgIds") List<Long> orgIds);

    List<Map> selectTemplateByCategoryId(@Param("categoryId") String categoryId, @Param("orgId") String orgId);

    List<Map> selectAttribute(@Param("orgId") String orgId);

    List<Map> selectNumberByParentOrgCodes(@Param("parentOrgCodes") List<String> parentOrgCodes);
}
