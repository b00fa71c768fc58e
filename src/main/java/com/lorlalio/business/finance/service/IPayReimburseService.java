package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * Service for PayReimburseEntity records on top of the IBaseService CRUD template.
 */
public interface IPayReimburseService extends IBaseService<PayReimburseEntity> {
    PayReimburseVO insertOrUpdate(PayReimburseVO vo);

    PayReimburseVO queryDetail(Long id);

    List<PayReimburseVO> queryExportList(QueryParam queryParam);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam queryParam, boolean flag);

    /**
     * Argument order matches IPayContractService.countAmt (projectId first). Totals come back as
     * an untyped Map that callers must cast.
     */
    Map<String, Object> countAmt(Long projectId,List<Long> orgIds);

    /**
     * Only the VO-based pushCost returns a CommonResponse. costPush is void.
     */
    CommonResponse<PayReimburseVO> pushCost(PayReimburseVO vo);

    /**
     * Void, entity-based counterpart to pushCost; a failure can surface only as an exception.
     */
    void costPush(PayReimburseEntity entity);

    /**
     * Takes only the id, so the record is looked up inside the implementation.
     */
    void pullCost(Long id);

}
