package com.lorlalio.business.material.service;

import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料合同；合同文件回写与单据数据读取只用 IBaseService 的 update、selectById
 */
public interface IMaterialContractService extends IBaseService<MaterialContractEntity> {

    /**
     * 根据招询价id查询对应的合同总数量和金额
     */
    MaterialPicketageVO countContractNumAndMnyByEnquiry(Long... id);
}
