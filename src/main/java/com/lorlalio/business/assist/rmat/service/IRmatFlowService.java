/*
 * Declares how flow records are written for several bill kinds. It offers one bulk insert from a
 * RmatFlowVO list, per-kind insert methods that each take an entity, a roleCode and an Integer
 * type, and a delete by id list and formType. Entities come from two families: the
 * assist.rmat.bean types and the outrmat package types.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.vo.RmatFlowVO;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatFlowService extends IBaseService<RmatFlowEntity> {

    Boolean insertFlow(List<RmatFlowVO> flowVOList);

    /**
     * insertCheckFlow, insertRestFlow and insertLoseFlow are each overloaded by entity type, so
     * Java picks the version from the argument's static type. A bare null argument would not
     * compile, because both overloads match it.
     */
    Boolean insertCheckFlow(CheckEntity checkEntity, String roleCode, Integer type);

    Boolean insertCheckFlow(OutRmatDeliveryEntity outRmatCheckEntity, String roleCode, Integer type);

    Boolean insertStopFlow(StopEntity stopEntity, String roleCode, Integer type);

    Boolean insertOutRmatStopFlow(OutRmatStopEntity outRmatStopEntity, String roleCode, Integer type);

    Boolean insertStartFlow(StartEntity startEntity, String roleCode, Integer type);

    Boolean insertOutRmatStartFlow(OutRmatStartEntity outRmatStartEntity, String roleCode, Integer type);

    Boolean insertRestFlow(RestituteEntity restituteEntity, String roleCode, Integer type);

    Boolean insertRestFlow(OutRmatRestituteEntity outRmatRestituteEntity, String roleCode, Integer type);

    Boolean insertLoseFlow(LoseEntity loseEntity, String roleCode, Integer type);

    Boolean insertLoseFlow(OutRmatLoseEntity outRmatLoseEntity, String roleCode, Integer type);

    Boolean delFlow(List<Long> del_ids, String formType);
}
