package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISignatureChangeDetailService extends IBaseService<SignatureChangeDetailEntity> {
    /**
     * Loads detail rows for several parents in one call, grouped by parent id.
     */
    Map<Long,List<SignatureChangeDetailEntity>> getAllByPids(List<Long> pids);
}
