/*
 * Service contract for PmLaborFlowEntity: IBaseService CRUD plus one batch save-or-update over an
 * entity list and an int, returning a success flag.
 */
package com.lorlalio.business.promaterial.out.service;

import com.lorlalio.business.promaterial.out.bean.PmLaborFlowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 劳务报名流程接口
 */
public interface IPmLaborFlowService extends IBaseService<PmLaborFlowEntity> {

    boolean saveOrUpdateBatchUptPMLaborInsuranceDetail(List<PmLaborFlowEntity> pmLaborInsuranceDetail, int i);
}
