/*
 * Service contract for ContractReviewEntity covering save, detail lookup, supplements by contract
 * id, paged listing and export from a QueryParam, project linking and a validation check.
 */
package com.lorlalio.business.pro.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.bean.ContractReviewEntity;
import com.lorlalio.business.pro.income.vo.ContractReviewVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractReviewService extends IBaseService<ContractReviewEntity> {

    ContractReviewVO saveOrUpdate(ContractReviewVO vo);

    ContractReviewVO queryDetail(Long id);

    ContractReviewVO addSupplementByConId(Long contractId);

    /**
     * Returns a JSONObject page, while excelExport returns view objects for the same QueryParam.
     */
    JSONObject pageList(QueryParam queryParam);

    List<ContractReviewVO> excelExport(QueryParam queryParam);

    /**
     * Takes the whole review view object and returns a String, not a boolean.
     */
    String relationProject(ContractReviewVO vo);

    /**
     * Takes a project id together with a review id and returns a boxed Boolean, so the result can
     * be null.
     */
    Boolean validateReview(Long projectId, Long id);
}
