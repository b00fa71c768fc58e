package com.lorlalio.business.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.income.bean.IncomeContractDetailEntity;
import com.lorlalio.business.income.vo.IncomeContractDetailVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 产值合同分项明细子表服务接口类。
 *
 */
public interface IIncomeContractDetailService extends IBaseService<IncomeContractDetailEntity> {

    /**
     * Deletes by parent contract id, so all detail rows of that contract go together.
     */
    public void deleteByContractId(Long contractId);

    /**
     * Reads the upload from the raw servlet request and reports the result as an untyped
     * JSONObject.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    List<IncomeContractDetailVo> detailRef(Long referId);
}
