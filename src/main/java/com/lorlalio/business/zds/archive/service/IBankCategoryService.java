package com.lorlalio.business.zds.archive.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.foundation.support.vo.BankCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* @Description 银行类型档案
*
*/
public interface IBankCategoryService extends IBaseService<BankCategoryEntity> {

    List<BankCategoryEntity> queryByName(String name);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * Takes the rows already parsed from the request and returns a String result.
     */
    String saveImportExcel(HttpServletRequest request, List<BankCategoryVO> bankCategoryVOS);

    List<BankCategoryEntity> getAllBySourceIds(List<String> sourceIds);

    List<BankCategoryEntity> getAllBySubBankCodes(List<String> subBankCodes);

    /**
     * Returns the archive.vo BankCategoryVO, a different class from the support.vo one used by
     * saveImportExcel.
     */
    List<com.lorlalio.business.zds.archive.vo.BankCategoryVO> getAllByIds(List<Long> ids);

    /**
     * The three map lookups return entities keyed by the value asked for, one entry per key.
     */
    Map<String, BankCategoryEntity> getAllMapBySourceIds(List<String> sourceIds);

    Map<String, BankCategoryEntity> getAllMapByNames(List<String> subBankName);

    Map<String, BankCategoryEntity> getAllMapByCodes(List<String> subBankCodes);

}
