/*
 * Service contract for the project dashboard. It turns a JSON parameter object into
 * ContractDataModelVO rows, grouped either by contract or by project.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.dataModel.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.dataModel.vo.ContractDataModelVO;

import java.util.List;

public interface IDataModelService {

    /**
     * 项目看板-处理数据（按照合同）
     */
    List<ContractDataModelVO> queryListByContract(JSONObject paramJson);

    /**
     * 项目看板-处理数据（按照项目）
     */
    List<ContractDataModelVO> queryListByProject(JSONObject paramJson);
}
