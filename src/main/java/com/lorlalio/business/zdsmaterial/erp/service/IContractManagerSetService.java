/*
 * Adds a project-based lookup of contract-manager settings to the base CRUD service. It returns a
 * complete CommonResponse, which the controller hands straight back to the HTTP caller.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerSetEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractManagerSetService extends IBaseService<ContractManagerSetEntity> {
    /**
     * 通过项目获取合约管理人
     * @param projectId
     * @return
     */
    CommonResponse<ContractManagerSetVO>  contractManagerSetByProjectId(Long projectId);
}
