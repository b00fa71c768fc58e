package com.lorlalio.business.supbusiness.proequipment.start.service;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopEntity;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName IEquipmentStopService
 * @Description  维修停工接口类
 **/
public interface IEquipmentStopService extends IBaseService<EquipmentStopEntity> {

    /**
     * 保存维修停工信息
     * @param request
     * @return
     */
    boolean saveData(HttpServletRequest request);

    /**
     * 本接口处理所有关于维修停工数据的删除操作，包括删除单据和删除单据相关附件
     * @param vo
     * @return
     */
    boolean delData(EquipmentStopVO vo);


    /**
     * 供应商确认维修停工信息
     * @param checkVO
     * @return
     */
    EquipmentStopVO saveSupplierSign(EquipmentStopVO checkVO);

    /**
     * 根据前置系统sourceId查询业务信息
     * @param sourceId
     * @return
     */
    EquipmentStopVO queryBySourceId(String sourceId);
}
