package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.SubContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISubContractDetailService extends IBaseService<SubContractDetailEntity> {

    List<SubContractDetailVO> getByContractId(Long contractId);
}
