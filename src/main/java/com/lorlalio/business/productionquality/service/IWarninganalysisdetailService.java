/*
 * Service contract for WarninganalysisdetailEntity: the IBaseService operations plus listDetail,
 * which takes a list of Long values.
 */
package com.lorlalio.business.productionquality.service;

import com.lorlalio.business.productionquality.bean.WarninganalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IWarninganalysisdetailService extends IBaseService<WarninganalysisdetailEntity> {


    List<WarninganalysisdetailEntity> listDetail(List<Long> idlist);
}
