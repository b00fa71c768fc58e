/*
 * Declares the restitution settlement service. It validates contract and time, both returning a
 * String, pushes confirmation and deletion with a parameter map, and updates the confirm flag
 * wrapped in a CommonResponse.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.vo.RestituteVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

/**
 * <p>
 * 周转材料租赁返还结算 服务类
 * </p>
 *
 */
public interface IRestituteService extends IBaseService<RestituteEntity> {
    /**
     * Takes the old entity id and an original id, both as Long.
     */
    String validateContract(Long oldEntityId,Long originalId);
    String validateTime(RestituteVO restituteVO,String currentOrgName);

    CommonResponse<String> pushConfirmEntity(Map<String, String> paramData, RestituteEntity entity);

    CommonResponse<RestituteVO> updateConfirmFlag(RestituteVO check);

    CommonResponse<String> pushDelete(Map<String, String> paramData, RestituteEntity entity);
}
