/*
 * Service contract for equipment use records: receive a record with an optional file, withdraw it,
 * store the supplier signature, and look a record up by source id.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service;

import com.lorlalio.business.supbusiness.proequipment.use.bean.EquipmentUseRecordEntity;
import com.lorlalio.business.supbusiness.proequipment.use.vo.EquipmentUseRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IEquipmentUseRecordService extends IBaseService<EquipmentUseRecordEntity> {

    boolean saveData(HttpServletRequest request, MultipartFile file);

    boolean delData(EquipmentUseRecordVO vo);

    EquipmentUseRecordVO saveSupplierSign(EquipmentUseRecordVO checkVO);

    /**
     * The source id is passed as a String even though records take it from their Long id.
     */
    EquipmentUseRecordVO queryBySourceId(String id);
}
