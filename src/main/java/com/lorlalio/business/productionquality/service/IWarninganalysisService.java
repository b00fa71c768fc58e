/*
 * Service contract for WarninganalysisEntity: the IBaseService operations plus listallBypro, which
 * takes a list of key-value maps.
 */
package com.lorlalio.business.productionquality.service;

import com.lorlalio.business.productionquality.bean.WarninganalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IWarninganalysisService extends IBaseService<WarninganalysisEntity> {


    List<WarninganalysisEntity> listallBypro(List<Map<String, Object>> list);
}
