/*
 * Extends the generic IBaseService contract for UndertakeEntity with read operations that return
 * view objects, a fastjson page object, month strings and a yearly target.
 */
package com.lorlalio.business.bid.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bid.bean.UndertakeEntity;
import com.lorlalio.business.bid.vo.DeptOrderApiVO;
import com.lorlalio.business.bid.vo.UndertakeApiVO;
import com.lorlalio.business.bid.vo.UndertakeTargetVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IUndertakeService extends IBaseService<UndertakeEntity> {

    /**
     * Callers build the filter as a MyBatis-Plus QueryWrapper, which is passed here as a raw type.
     */
    List<UndertakeApiVO> queryUndertakeInfoList(QueryWrapper queryWrapper);

    List<DeptOrderApiVO> queryDeptOrderList(QueryWrapper queryWrapper);

    List<DeptOrderApiVO> queryOutputDeptOrderList(QueryWrapper wrapper);

    JSONObject pageList(QueryParam queryParam);

    /**
     * Takes a year together with a list of org ids, and returns the months as strings.
     */
    List<String> queryUndertakeCostMonth(Integer year, List<Long> orgId);

    /**
     * Returns a single UndertakeTargetVO for the given year.
     */
    UndertakeTargetVO queryUndertakeYearTarget(Integer year);
}
