package com.lorlalio.business.zds.archive.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.vo.BankVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* @Description 银行档案
*
*/
public interface IBankService extends IBaseService<BankEntity> {

    public void updateEnabled(BankVO bank);

    /**
     * These parameters differ from the mapper's queryExitFlag signature, so the implementation
     * maps them before the query.
     */
    BankVO queryExitFlag(String accountAttribute, String bankNumber, String bankCode, String bankName, Long id);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    String saveImportExcel(HttpServletRequest request, List<BankVO> bankVOS);

    /**
     * Takes no tenant id, unlike the mapper method of the same name.
     */
    Integer updateCategoryNameByCategoryId(Long categoryId, String categoryName);

    List<BankEntity> getAllBySourceIds(List<String> sourceIds);

    /**
     * Returns VOs, not entities.
     */
    List<BankVO> getAllByIds(List<Long> ids);

    Map<String, BankEntity> getAllMapByNames(List<String> names);


}
