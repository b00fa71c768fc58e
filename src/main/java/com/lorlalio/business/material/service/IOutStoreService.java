package com.lorlalio.business.material.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.material.bean.OutStoreEntity;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.OutStoreVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.PickRegisterDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The query for paged deductions takes a ready-built QueryWrapper, so the caller builds the
 * filter, plus user and project ids.
 */
public interface IOutStoreService extends IBaseService<OutStoreEntity> {

    IPage<OutStoreVO> queryForList(QueryParam queryParam, boolean isPage);

    void processCost(OutStoreEntity outStoreEntity);

    CommonResponse<List<JSONObject>> queryMaterialCostTopN(Integer mnyType, Integer orderType);

    ParamsCheckVO checkParams(MaterialPriceVO material);

    List<PickRegisterDetailVO> queryPickDeductList(Page<PickRegisterDetailVO> page, QueryWrapper queryWrapper, Long userId, Long projectId);

    boolean codeCheck(Long id, String code);

    /**
     * startTime is passed as a Long number, not a date object.
     */
    List<MaterialPriceVO> queryLaborMaterialCount(Long projectId, Long userId, Long startTime, List<Long> materialIds);
}
