/*
 * Declares lookups for a material contract's detail list on top of the generic base service. Two
 * methods return the list rendered as a String, one in tree form keyed by an id and one in table
 * form keyed by a contract id. A third method returns typed view objects keyed by a bill id.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Callers that need structured data should use the List-returning lookup, since the other two
 * methods hand back only a String.
 */
public interface IPromaterialContractDetailService extends IBaseService<PromaterialContractDetailEntity> {
    /**
     * @description 用于压钢合同清单通过树形退显
     */
    String getContractDetailByTree(Long id);
    /**
     * @description 用于压钢合同清单通过表格退显
     */
    String getContractDetailByTable(Long contractId);


    /**
     * @description return 合同压钢清单信息
     */
    List<PromaterialContractDetailVO> getContractDetail(Long billId);
}
