package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ProjectBiddingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * @ClassName IProjectBiddingService
 * @Description 项目立项Service
 */
public interface IProjectBiddingService extends IBaseService<ProjectBiddingEntity> {

    /**
    * @Description 根据项目id获取合同id
    * @param projectId
    */
    Long queryContractByProject(@RequestParam(value = "projectId") Long projectId);
}
