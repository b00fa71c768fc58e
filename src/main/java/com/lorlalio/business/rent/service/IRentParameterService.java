package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.rent.vo.RentParameterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service for RentParameterEntity. The methods below push entries into the ledger and cancel them,
 * keyed by contract and org.
 */
public interface IRentParameterService extends IBaseService<RentParameterEntity> {

    /**
     * 根据租赁合同id和操作时间查询租赁信息
     * @param contractId
     * @param orgId
     * @return
     */
    RentParameterEntity selectByContractIdOrderTime(Long contractId, Long orgId);

    /**
     * 校验过期时间
     * @param contractId
     * @param date
     * @param orgId
     * @return
     */
    CommonResponse<String> selectValidationNewDate(Long contractId, Date date, Long orgId);



    /**
     * Unlike the validation methods below, it takes no org id, yet it returns the same
     * EquipmentNewDateVO type.
     */
    EquipmentNewDateVO selectAbandonDate(Long contractId,Date date);

    /**
     * 租赁停租单推送删除租赁台账
     * 租赁起租单推送删除租赁台账
     * @param acceptanceId
     */
    void deleteAcceptanceId(Long acceptanceId);

    /**
     * 租赁起租校验
     * @param id
     * @param date
     * @param orgId
     * @return
     */
    EquipmentNewDateVO selectValidationNewDateList(Long id, Date date, Long orgId);


    /**
     * 租赁起租校验
     * 租赁停租校验
     * @param id
     * @return
     */
    EquipmentNewDateVO selectValidationNewDateSub(Long id);

    /**
     * 租赁起租单或者停租单推出台账
     * @param sources
     */
    void changeParameter(List<RentParameterEntity> sources,String type);

    /**
     * 维稳取消推出台账
     * @param paramList
     */
    void cancelParameter(List<Long> paramList,String type,Long orgId);

    /**
     * 维稳 取消校验推出台账
     * @param paramList
     */
    void checkValidation(List<Long> paramList,String type,Long contractId,Long orgId, Date startDate);

    /**
     * 维稳 取消明细校验推出台账
     * @param paramList
     */
    void checkValidationSub(List<Long> paramList,Map<Long,Date> dateMap,String type,Long contractId,Long orgId, Date startDate);


    /**
     * The Date is a java.util.Date, so the time of day is part of the value passed in.
     */
    List<RentParameterVO> getRentParameterByContractId(Long contractId,Long orgId,Date date);
}
