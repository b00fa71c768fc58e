/*
 * Service contract for RentParameterEntity. It covers date validation for equipment, lookups that
 * return EquipmentNewDateVO, changes and cancellations driven by a code, and parameter queries by
 * contract and organisation. The check methods return void, so any outcome they report must come
 * through exceptions or side effects. selectValidationNewDate instead hands back its result as a
 * CommonResponse<String>.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentParameterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IRentParameterService extends IBaseService<RentParameterEntity> {
    public RentParameterEntity selectByContractIdOrderTime(Long id, Long equipmentId);

    CommonResponse<String> selectValidationNewDate(Long id, Date date, Long rentType);

    EquipmentNewDateVO selectAbandonDate(Long id, Date date);

    void deleteAcceptanceId(Long id);

    EquipmentNewDateVO selectValidationNewDateList(Long equipmentId, Date date, Long programId);

    EquipmentNewDateVO selectValidationNewDateSub(Long id);

    void changeParameter(List<RentParameterEntity> rentParameterEntities, String code);

    void cancelParameter(List<Long> ids, String code, Long equipmentId);

    void checkValidation(List<Long> ids, String date, Long equipmentId, Long entryId, Date entryTime);

    void checkNoEffectData(List<Long> ids, Long equipmentId, Long entryId);

    /**
     * Takes both a Map from id to Date and a separate Date parameter named map, so argument order
     * matters when calling.
     */
    void checkValidationSub(List<Long> ids, Map<Long,Date> idDateMap, String date, Long equipmentId, Long id, Date map);

    List<RentParameterVO> getRentParameterByContractId(Long id, Long orgId, Date parseDate);


    Boolean selectAppearanceCodeList(String appearanceCode);

}
