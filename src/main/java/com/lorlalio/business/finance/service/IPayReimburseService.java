/*
 * Service contract over PayReimburseEntity. It carries the save, detail, export, delete and paging
 * set shared with the contract service, plus the pushCost, costPush and pullCost trio and
 * statistics pages. It also declares budget checks, closing and returning a payment, and
 * share-money upkeep.
 */
package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.vo.ParamsCheckSpreadVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.PayReimburseStatisticsVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import java.math.BigDecimal;

public interface IPayReimburseService extends IBaseService<PayReimburseEntity> {
    PayReimburseVO insertOrUpdate(PayReimburseVO vo);

    PayReimburseVO queryDetail(Long id);

    List<PayReimburseVO> queryExportList(QueryParam queryParam);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam queryParam, boolean flag);

    Map<String, Object> countAmt(Long projectId,List<Long> orgIds);

    /**
     * pushCost answers with a CommonResponse around the VO; costPush takes the entity and returns
     * void, and pullCost needs only the id.
     */
    CommonResponse<PayReimburseVO> pushCost(PayReimburseVO vo);

    void costPush(PayReimburseEntity entity);

    void pullCost(Long id);

    JSONObject querySubExcelList(QueryParam param, boolean isEs);

    TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs);

    /**
     * Takes a typed Page but returns a bare List rather than an IPage.
     */
    List<PayReimburseVO> queryReferData(Page<PayReimburseVO> page, QueryWrapper wrapper);

    /**
     * dependOnProject is an Integer here but a String in payReimburseStatisticsList, so callers
     * must convert between the two forms.
     */
    CommonResponse<PayReimburseStatisticsVO> getPayReimburseInfo(Integer dependOnProject);

    IPage<PayReimburseStatisticsVO> payReimburseStatisticsList(Page<PayReimburseStatisticsVO> page, QueryWrapper wrapper,String dependOnProject);

    List<PayReimburseStatisticsVO> payReimburseStatisticsDetailList(Long projectId, Long orgId, QueryWrapper wrapper);

    BigDecimal totalBudgetMny(PayReimburseVO vo);

    ParamsCheckSpreadVO checkBudgetParams(PayReimburseVO vo);

    void closePayment(Long payapplyId);

    /**
     * Takes and returns a PayRecordVO, whereas closePayment returns nothing.
     */
    PayRecordVO returnPayment(PayRecordVO vo);

    BigDecimal fetchSjzcje(Long projectId);

    void updateShareMoneyByShareId( Long shareId ,boolean addFlag);

    BigDecimal queryFeeMny(Long projectId, Long feeTypeId);
}
