/*
 * MyBatis mapper typed to DcDrwgrpInfoEntity, adding two queries that take no arguments.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 操作Excel表数据 Mapper 接口
 */
@Mapper
public interface DcExcelMapper extends BaseCrudMapper<DcDrwgrpInfoEntity> {

  /**
   * Each returned row is a map keyed by result column name.
   */
  List<Map<String, Object>> queryMapProjAll();
  List<Map<String, Object>> queryMapSource();

}
