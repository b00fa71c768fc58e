/*
 * Extends the generic base service for freeze entities and adds a save that takes a
 * PromaterialContractFreezeVO and returns a view object of the same type rather than the entity.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFreezeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractFreezeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractFreezeService extends IBaseService<PromaterialContractFreezeEntity> {

    public PromaterialContractFreezeVO save(PromaterialContractFreezeVO vo);
}
