package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentAdviceEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentAdviceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Service for EquipmentAdviceEntity. Beyond the inherited IBaseService operations it adds a status
 * change, an advice push and a list query keyed by the main record id.
 */
public interface IEquipmentAdviceService extends IBaseService<EquipmentAdviceEntity> {

    /**
     * @Description 变更状态
     * @Param id
     * @Param status
     * @Param msg
     * @Return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    CommonResponse<String> changeStatus(Long id, int status, String msg);

    /**
     * @Description 推送咨询清标
     * @Param adviceId
     * @Return java.lang.String
     */
    String sendAdvice(Long adviceId);

    /**
     * @Description 通过主表id查询关联的清标列表
     * @Param id
     * @Return List<EquipmentAdviceVO>
     */
    List<EquipmentAdviceVO> queryAdviceList(Long id);
}
