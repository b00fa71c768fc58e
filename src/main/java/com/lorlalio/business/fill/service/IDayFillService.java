/*
 * Day-fill service contract. Beyond base CRUD it saves or updates from a DayFillVO with a wrapped
 * response, loads and resets detail views by id, and fetches execution-plan data as maps through a
 * general and a mobile variant. It also lists projects for a query parameter as JSON.
 */
package com.lorlalio.business.fill.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.bean.DayFillEntity;
import com.lorlalio.business.fill.vo.DayFillVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IDayFillService extends IBaseService<DayFillEntity> {

    CommonResponse<DayFillVO> saveOrUpdate(DayFillVO vo);

    DayFillVO queryDetail(Long vo);

    Map getExecPlan(DayFillVO data);

    DayFillVO resetExecPlan(Long id);

    Map getExecPlanMobile(DayFillVO data);

    JSONObject projectDiffTypeList(QueryParam param);
}
