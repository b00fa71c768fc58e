package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: 合同(变更)其他资料服务接口
 */
public interface IContractOtherFileService extends IBaseService<ContractOtherFileEntity> {


}
