package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemePlanDetailEntity;
import com.lorlalio.business.scheme.vo.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 策划任务计划明细 Mapper接口
 * 
 */
@Mapper
public interface SchemePlanDetailMapper extends BaseCrudMapper<SchemePlanDetailEntity> {

    /**
     * 查询策划计划编制时间预警
     * @param sqlParamList
     */
    public List<Map<String, Object>> makeDatePreWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * 查询策划计划逾期
     * @param sqlParamList
     */
    public List<Map<String, Object>> makeDateOverWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

}
