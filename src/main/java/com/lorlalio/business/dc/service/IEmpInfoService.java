/*
 * Service contract for EmpInfoEntity that adds two import methods to IBaseService's inherited
 * ones. One takes the raw servlet request and answers with a JSON object. The other takes a list
 * of EmpInfoVO rows and answers with a list of the same type. Both wrap their result in
 * CommonResponse.
 */
package com.lorlalio.business.dc.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.dc.bean.EmpInfoEntity;
import com.lorlalio.business.dc.vo.EmpInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IEmpInfoService extends IBaseService<EmpInfoEntity> {

    /**
     *@Description:人员基本信息导入模板-上传
     *@Param: [request]
     *@return: com.lorlalio.framework.core.response.CommonResponse<com.alibaba.fastjson.JSONObject>
     */
    CommonResponse<JSONObject> essentialImportUpload(HttpServletRequest request);

    /**
     *@Description:人员基本信息导入模板-保存导入数据
     *@Param: [essentialImportVOList]
     *@return: com.lorlalio.framework.core.response.CommonResponse<java.util.List<com.lorlalio.business.dc.vo.EmpInfoVO>>
     */
    CommonResponse<List<EmpInfoVO>> essentialImportSaveData(List<EmpInfoVO> essentialImportVOList);

}
