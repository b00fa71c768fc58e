/*
 * Service contract for ClaimRecordsEntity that links claim records to a use id and type, and reads
 * and unlinks them through it. It also imports records from an Excel upload.
 */
package com.lorlalio.business.pro.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.pro.income.vo.ClaimRecordsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IClaimRecordsService extends IBaseService<ClaimRecordsEntity> {

    /**
     * The useId and useType are applied to the given list of record ids.
     */
    void updateClaimRecords(Long useId, String useType, List<Long> ids);

    /**
     * Despite the method name, the parameter is the same useId that updateClaimRecords sets.
     */
    List<ClaimRecordsVO> selectByClaimId(Long useId);

    void deleteClaimId(List<Long> ids);

    /**
     * Unlike the budget imports, this takes only the request and no response object.
     */
    CommonResponse<JSONObject> excelClaimRecordsImport(HttpServletRequest req);
}
