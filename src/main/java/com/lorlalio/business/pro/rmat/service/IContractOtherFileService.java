package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 其他附件服务接口类
 *
 */
public interface IContractOtherFileService extends IBaseService<ContractOtherFileEntity> {

}
