package com.lorlalio.business.supbusiness.proequipment.start.service;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceEntity;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentAppearanceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName IEquipmentAppearanceService
 * @Description  设备退场接口类
 **/
public interface IEquipmentAppearanceService extends IBaseService<EquipmentAppearanceEntity> {


    /**
     * 保存设备退场信息
     * @param request
     * @param file
     * @return
     */
    boolean saveData(HttpServletRequest request, MultipartFile file);

    /**
     * 本接口处理所有关于设备退场数据的删除操作，包括删除单据和删除单据相关附件
     * @param vo
     * @return
     */
    boolean delData(EquipmentAppearanceVO vo);


    /**
     * 供应商确认设备退场信息
     * @param checkVO
     * @return
     */
    EquipmentAppearanceVO saveSupplierSign(EquipmentAppearanceVO checkVO);

    /**
     * 根据前置系统sourceId查询业务信息
     * @param sourceId
     * @return
     */
    EquipmentAppearanceVO queryBySourceId(String sourceId);
}
