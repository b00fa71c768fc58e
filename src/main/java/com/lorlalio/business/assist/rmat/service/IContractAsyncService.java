package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ContractAsyncEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractAsyncService extends IBaseService<ContractAsyncEntity> {
}
