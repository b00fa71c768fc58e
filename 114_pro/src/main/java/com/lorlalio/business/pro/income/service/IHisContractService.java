/*
 * Extends IBaseService for HisContractEntity and adds a single project-level query that returns
 * view objects.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.HisContractEntity;
import com.lorlalio.business.pro.income.vo.HisContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 老系统历史合同Service接口定义
 *
 */
public interface IHisContractService extends IBaseService<HisContractEntity> {

    /**
     * Takes a project id and returns a list of HisContractVO, not entities.
     */
    List<HisContractVO> queryHisData(Long projectId);
}
