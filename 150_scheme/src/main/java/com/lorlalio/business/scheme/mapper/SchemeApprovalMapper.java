/*
 * MyBatis mapper for scheme approval records. It inherits the generic CRUD methods from
 * BaseCrudMapper and adds two warning queries and one paged report query. The warning queries take
 * a list of SqlParam bound under the name sqlParamList and return each row as a map from column
 * name to value.
 */
package com.lorlalio.business.scheme.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemeApprovalEntity;
import com.lorlalio.business.scheme.vo.SchemeApprovalReportVO;
import com.lorlalio.business.scheme.vo.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 方案策划审批 Mapper接口
 * 
 */
@Mapper
public interface SchemeApprovalMapper extends BaseCrudMapper<SchemeApprovalEntity> {

    /**
     * 查询到期提醒
     * @param sqlParamList
     */
    public List<Map<String, Object>> queryArgumentDateDueWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * 查询逾期未提交
     * @param sqlParamList
     */
    public List<Map<String, Object>> queryArgumentDateOverWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * MyBatis-Plus pagination applies paging through the Page argument, and binds the wrapper
     * under "ew", the name its custom SQL uses for the wrapper's conditions.
     */
    List<SchemeApprovalReportVO> queryReport(Page<SchemeApprovalReportVO> voPage, @Param("ew")QueryWrapper ew);
}
