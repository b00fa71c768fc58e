/*
 * Service for scheme plan detail rows. It adds two date-warning lookups, each taking a list of
 * SqlParam and returning rows as column-name maps, and a finish-state update that returns an
 * entity.
 */
package com.lorlalio.business.scheme.service;

import com.lorlalio.business.scheme.bean.SchemePlanDetailEntity;
import com.lorlalio.business.scheme.vo.SqlParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISchemePlanDetailService extends IBaseService<SchemePlanDetailEntity> {

    List<Map<String, Object>> makeDatePreWarn(List<SqlParam> sqlParamList);

    List<Map<String, Object>> makeDateOverWarn(List<SqlParam> sqlParamList);

    SchemePlanDetailEntity updateFinishState(SchemePlanDetailEntity schemePlanDetailEntity);
}
