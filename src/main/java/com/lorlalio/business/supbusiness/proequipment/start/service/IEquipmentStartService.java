package com.lorlalio.business.supbusiness.proequipment.start.service;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartEntity;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName IEquipmentStartService
 * @Description  设备进场接口类
 **/
public interface IEquipmentStartService extends IBaseService<EquipmentStartEntity> {


    /**
     * 保存设备进场信息
     * @param request
     * @return
     */
    boolean saveData(HttpServletRequest request);

    /**
     * 本接口处理所有关于设备进场数据的删除操作，包括删除单据和删除单据相关附件
     * @param vo
     * @return
     */
    boolean delData(EquipmentStartVO vo);


    /**
     * 供应商确认设备进场信息
     * @param checkVO
     * @return
     */
    EquipmentStartVO saveSupplierSign(EquipmentStartVO checkVO);

    /**
     * 根据前置系统sourceId查询业务信息
     * @param sourceId
     * @return
     */
    EquipmentStartVO queryBySourceId(String sourceId);
}
