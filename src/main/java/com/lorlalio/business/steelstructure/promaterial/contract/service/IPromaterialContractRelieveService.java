/*
 * Declares operations for relieving a material contract: saving a relieve view object, relieving a
 * contract by id with a flag and a remark, and a target-cost step that returns an ExecutionVO.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRelieveEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractRelieveService extends IBaseService<PromaterialContractRelieveEntity> {

    public PromaterialContractRelieveVO save(PromaterialContractRelieveVO vo);

    /**
     * The id arrives here as a String, unlike the Long ids used elsewhere, and the outcome comes
     * back wrapped in CommonResponse<String>.
     */
    public CommonResponse<String> relieveContract(String id, String relataionFlag, String remark);

    public ExecutionVO targetCost(PromaterialContractRelieveVO vo, String push, Integer projectType);

}
