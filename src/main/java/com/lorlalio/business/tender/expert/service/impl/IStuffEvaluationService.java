/*
 * Service contract for stuff evaluation entities that adds the pending-list query to the inherited
 * base operations.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.expert.vo.StuffEvaluationVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IStuffEvaluationService extends IBaseService<StuffEvaluationEntity> {

    /**
     * Takes the same page and filter arguments as the mapper method of the same name.
     */
    List<StuffEvaluationVO> queryPendingList(Page<StuffEvaluationVO> vo, String searchText, Integer evaluationState, String employeeId);
}
