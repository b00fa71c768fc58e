/*
 * Service contract for framework contract detail rows that adds import operations to IBaseService.
 * The two upload methods take the HTTP request and answer with a JSONObject. The two save methods
 * take lists of import VOs, one for header rows and one for detail rows, and answer with a list of
 * the same VO type.
 */
package com.lorlalio.business.promaterial.contract.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameDetailImportVO;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameImportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IContractFrameDetailService extends IBaseService<ContractFrameDetailEntity> {


    /**
     * 框架合同明细导入
     * @param request
     * @return
     */
    CommonResponse<JSONObject> importUploadDetail(HttpServletRequest request);

    /**
     * 框架合同主表导入
     * @param request
     * @return
     */
    CommonResponse<JSONObject> importUploadBase(HttpServletRequest request);

    CommonResponse<List<ContractFrameImportVO>> importSaveDataBase(List<ContractFrameImportVO> frameVOList);

    CommonResponse<List<ContractFrameDetailImportVO>> importSaveDataDetail(List<ContractFrameDetailImportVO> frameVOList);
}
