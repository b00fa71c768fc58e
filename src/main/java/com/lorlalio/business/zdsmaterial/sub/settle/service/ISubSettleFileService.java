package com.lorlalio.business.zdsmaterial.sub.settle.service;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 分包结算资料子表服务接口
 *
 */
public interface ISubSettleFileService extends IBaseService<SubSettleFileEntity> {
      /**
         * 根据结算id获取资料，按结算id分组
         */
        Map<Long, List<SubSettleFileEntity>> getAllBySettleIds(List<Long> settleIds);
}
