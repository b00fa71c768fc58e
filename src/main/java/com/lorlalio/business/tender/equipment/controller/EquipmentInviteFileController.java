/*
 * Records an uploaded file's id and online path on an equipment tender bill, and returns a bill as
 * a view object. updateFileInfo loads the bill by billId, picks which file fields to set from
 * sourceType, marks them as synced, then saves the bill. getBillDataJson loads a bill by id and
 * maps it to EquipmentInviteVO.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteService;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/equipmentInviteFileUpdate/")
public class EquipmentInviteFileController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IEquipmentInviteService equipmentInviteService;

    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData) {
        JSONObject resp = new JSONObject();
        logger.info("----------updateFileInfo---------" + updateData.getString("sourceType"));
        EquipmentInviteEntity equipmentInviteEntity = this.equipmentInviteService.selectById(updateData.getLong("billId"));
        // A billId that matches no bill returns an error response, and nothing is saved.
        if (equipmentInviteEntity == null) {
            return CommonResponse.error("未找到对应的招标单据！");
        }
        // Only the exact, case-sensitive value "inviteFile" takes the template branch; any other
        // value, including a missing sourceType, updates the contract file fields instead.
        if("inviteFile".equals(updateData.getString("sourceType"))) {
            equipmentInviteEntity.setContractTemplateFileId(updateData.getLong("fileId"));
            equipmentInviteEntity.setContractTemplateFileSyncFlag(true);
        }else {
            equipmentInviteEntity.setContractFileId(updateData.getLong("fileId"));
            // The same fileId and path fill both the contract file and its highlight copy, so the
            // two stay identical after this call.
            equipmentInviteEntity.setContractFileHighlightId(updateData.getLong("fileId"));
            equipmentInviteEntity.setContractFilePath(updateData.getString("fileOnlinePath"));
            equipmentInviteEntity.setContractFileHighlightPath(updateData.getString("fileOnlinePath"));
            equipmentInviteEntity.setContractFileSyncFlag(true);
        }
        this.equipmentInviteService.saveOrUpdate(equipmentInviteEntity, false);
        resp.put("message", "招标文件信息更新成功");
        // The saved entity itself, not a view object, goes back to the caller under billData.
        resp.put("billData", equipmentInviteEntity);
        return CommonResponse.success("招标文件信息更新成功！", resp);
    }

    /**
     * 获取单据数据
     *
     * @return
     */
    @GetMapping(value = "getBillDataJson")
    public CommonResponse<EquipmentInviteVO> getBillDataJson(@RequestParam Long id) {
        // 根据 id 获取单据数据
        EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(id);
        // Field values are copied from the entity into a new EquipmentInviteVO.
        EquipmentInviteVO vo = BeanMapper.map(equipmentInviteEntity, EquipmentInviteVO.class);
        DecimalFormat df = new DecimalFormat("#,###.####");
        DecimalFormat dft = new DecimalFormat("#,###.00");


        return CommonResponse.success(vo);
    }


}
