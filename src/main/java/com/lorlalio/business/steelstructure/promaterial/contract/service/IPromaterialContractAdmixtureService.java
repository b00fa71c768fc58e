/*
 * Declares the service for admixture rows of a material contract, adding a paged reference lookup
 * and a removal of all rows for one contract to the generic base service.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractAdmixtureEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractAdmixtureVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractAdmixtureService extends IBaseService<PromaterialContractAdmixtureEntity>{

    /**
     * Takes page number, page size and three text filters, and returns one MyBatis-Plus page of
     * view objects rather than entities.
     */
    public IPage<PromaterialContractAdmixtureVO> queryAdmixtureRefData(Integer pageNo, Integer pageSize, String name, String code, String remark);

    public void deleteByContractId(Long contractId);
}
