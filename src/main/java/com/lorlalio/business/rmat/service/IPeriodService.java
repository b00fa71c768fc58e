/*
 * Declares the rent pricing period service for PeriodEntity. It saves a PeriodVO, inserts and
 * deletes flow and price flow rows by type, and deletes in batches. It also imports Excel through
 * the servlet request and response, returns a reference map of PeriodDetailVO, and inserts and
 * deletes price records.
 */
package com.lorlalio.business.rmat.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rmat.bean.PeriodEntity;
import com.lorlalio.business.rmat.vo.PeriodDetailVO;
import com.lorlalio.business.rmat.vo.PeriodVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 周转材料租赁计价 服务类
 * </p>
 *
 */
public interface IPeriodService extends IBaseService<PeriodEntity> {


    PeriodVO saveOrUpdate(PeriodVO periodVO);

    public Boolean insertPriceFlow(PeriodEntity entity, String type);

    /**
     * Unlike insertPriceFlow, this also takes a save or submit state.
     */
    public Boolean insertFlow(PeriodEntity entity, String type, Integer saveSubmitState);

    public Boolean delPriceFlow(List<Long> parentIds, String type);

    public Boolean delFlow(List<Long> ids, String type);

    public void delete(List<PeriodVO> periodVOList);


    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * The result is keyed by Long id.
     */
    Map<Long, PeriodDetailVO> refList(String orgNature, Long corpId, Boolean state);
    public Boolean insertPriceRecord(PeriodEntity entity);
    public Boolean delPriceRecord(String type);
}
