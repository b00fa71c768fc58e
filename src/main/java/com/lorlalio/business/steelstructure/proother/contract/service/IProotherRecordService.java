package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherRecordEntity;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同记录服务接口类
 */
public interface IProotherRecordService extends IBaseService<ProotherRecordEntity> {

    /**
     * 查询详情
     * @param recordId
     * @return
     */
    ContractVO queryDetail(Long recordId);
}
