/*
 * Creates, shows, publishes and tracks signing of the win notice for an equipment picketage.
 * saveWinnotice builds a new notice from the picketage, its invite and its tender document, links
 * the picketage and its supplier rows to it and registers a process entry, all in one transaction.
 * queryDetail adds the picketage's suppliers and the notice's stored file, and publishWinnotice
 * and saveOrUpdates return through it. Publishing changes the notice and the picketage together;
 * changeStatus only maps an outside signing state onto signFlag.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentWinnoticeEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentMapper;
import com.lorlalio.business.tender.equipment.mapper.EquipmentPicketageMapper;
import com.lorlalio.business.tender.equipment.mapper.EquipmentWinnoticeMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteService;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageSupplierService;
import com.lorlalio.business.tender.equipment.service.IEquipmentWinnoticeService;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentWinnoticeVO;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 设备中标公告, after the material kind's: made from a picketage (unpublished, unsigned), published, signed.
 */
@Service("equipmentWinnoticeService")
public class EquipmentWinnoticeServiceImpl extends BaseServiceImpl<EquipmentWinnoticeMapper, EquipmentWinnoticeEntity> implements IEquipmentWinnoticeService {

    /** The bill type and source type under which the notice's file is stored and signed. */
    private static final String BILL_TYPE = "BT211228000000001";
    /**
     * Used both to ask the attachment service for the notice's files and to keep only returned
     * files of this source type.
     */
    private static final String SOURCE_TYPE = "tenderWinnotice";

    /**
     * Picketages are read and updated through the mapper directly, for their invite, document, win
     * notice link and status.
     */
    @Autowired
    private EquipmentPicketageMapper equipmentPicketageMapper;
    /**
     * Picketage supplier rows, listed by picketage id and linked to the notice.
     */
    @Autowired
    private IEquipmentPicketageSupplierService equipmentPicketageSupplierService;
    /**
     * The picketage's tender document supplies the notice's contact employee.
     */
    @Autowired
    private EquipmentDocumentMapper equipmentDocumentMapper;
    /**
     * The invite supplies the tender name, unit, project and org copied onto the notice.
     */
    @Autowired
    private IEquipmentInviteService equipmentInviteService;
    /**
     * Records the notice as a process step of its tender.
     */
    @Autowired
    private IProcessService processService;
    /**
     * Looks up the file stored for a notice in queryDetail.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentWinnoticeVO saveWinnotice(Long picketageId) {
        EquipmentPicketageEntity picketage = equipmentPicketageMapper.selectById(picketageId);
        EquipmentInviteEntity invite = equipmentInviteService.selectById(picketage.getInviteId());
        // A new entity on each call: calling twice for one picketage makes two notices, and the
        // picketage and its suppliers end up linked to the second.
        EquipmentWinnoticeEntity entity = new EquipmentWinnoticeEntity();
        entity.setPicketageId(picketageId);
        entity.setInviteId(picketage.getInviteId());
        // The title is the tender name with the notice suffix appended; the invite name is the
        // bare tender name.
        entity.setTitleName(invite.getTenderName() + "中标公告");
        entity.setInviteName(invite.getTenderName());
        entity.setLineTypeName(CommonUtils.getTypeName(CommonUtils.TYPE_EQUIPMENT));
        entity.setUnitId(invite.getUnitId());
        entity.setUnitName(invite.getUnitName());
        // purchaseType 0 (a project's purchase) copies the project and parent org, 1 (an org's) the org only.
        if (Integer.valueOf(0).equals(invite.getPurchaseType())) {
            entity.setProjectId(invite.getProjectId());
            entity.setProjectName(invite.getProjectName());
            entity.setProjectCode(invite.getProjectCode());
            entity.setParentOrgId(invite.getParentOrgId());
            entity.setParentOrgName(invite.getParentOrgName());
        }
        // Any purchase type other than 0 or 1, or none, leaves the project and org fields empty.
        if (Integer.valueOf(0).equals(invite.getPurchaseType()) || Integer.valueOf(1).equals(invite.getPurchaseType())) {
            entity.setOrgId(invite.getOrgId());
            entity.setOrgName(invite.getOrgName());
        }
        // The contact person comes from the tender document named by the picketage, not from the
        // invite.
        EquipmentDocumentEntity document = equipmentDocumentMapper.selectById(picketage.getDocumentId());
        entity.setEmployeeId(document.getEmployeeId());
        entity.setEmployeeName(document.getEmployeeName());
        entity.setEmployeeMobile(document.getEmployeeMobile());
        entity.setPurchaseType(invite.getPurchaseType());
        // Starts with publishFlag 1, nextFlag 1 and signFlag 0; publishWinnotice later sets
        // publishFlag to 0 and changeStatus moves signFlag.
        entity.setPublishFlag(1);
        entity.setNextFlag(1);
        entity.setSignFlag(0);
        // Saved before the links below, which need the notice's id.
        super.saveOrUpdate(entity, false);

        // winnoticeStatus 1 marks the picketage as having a notice; publishing moves it to 2.
        picketage.setWinnoticeStatus(1);
        picketage.setWinnoticeId(entity.getId());
        equipmentPicketageMapper.updateById(picketage);
        // Every supplier row of the picketage is linked, with no filter beyond picketage id.
        List<EquipmentPicketageSupplierEntity> suppliers = suppliers(picketageId);
        for (EquipmentPicketageSupplierEntity supplier : suppliers) {
            supplier.setWinnoticeId(entity.getId());
        }
        equipmentPicketageSupplierService.updateBatchById(suppliers);

        // The process row ties the notice id to its tender (the invite id) under the equipment
        // type, with the route the front end opens.
        ProcessEntity process = new ProcessEntity();
        process.setBillId(entity.getId());
        process.setBillName("中标公告");
        process.setTenderId(entity.getInviteId());
        process.setType(CommonUtils.TYPE_EQUIPMENT);
        process.setFrontendUrl("equipment/winnotice");
        // A failure here rolls back the notice and the picketage and supplier links with it.
        processService.saveOrUpdate(process);
        // Mapped straight from the entity, so the reply has no supplier list or file fields,
        // unlike queryDetail.
        return BeanMapper.map(entity, EquipmentWinnoticeVO.class);
    }

    @Override
    public EquipmentWinnoticeVO queryDetail(Long id) {
        EquipmentWinnoticeEntity entity = super.selectById(id);
        EquipmentWinnoticeVO vo = BeanMapper.map(entity, EquipmentWinnoticeVO.class);
        // The suppliers are those of the notice's picketage, the rows saveWinnotice linked.
        vo.setPicketageSupplierList(BeanMapper.mapList(suppliers(entity.getPicketageId()), EquipmentPicketageSupplierVO.class));
        // The file is looked up by the notice id under the fixed bill and source types.
        CommonResponse<List<AttachmentVO>> files = attachmentApi.queryListBySourceId(id, BILL_TYPE, SOURCE_TYPE, "");
        // A failed call or no data leaves attachId, fileName and filePath unset instead of failing
        // the read.
        if (files.isSuccess() && files.getData() != null) {
            for (AttachmentVO file : files.getData()) {
                // Results are checked again for this notice and source type; if several match, the
                // last one's fields are kept.
                if (SOURCE_TYPE.equals(file.getSourceType()) && id.equals(file.getSourceId())) {
                    vo.setAttachId(file.getId());
                    vo.setFileName(file.getFileName());
                    vo.setFilePath(file.getFilePath());
                }
            }
        }
        return vo;
    }

    /**
     * Publishes the notice (publishFlag 0) and moves its picketage to win notice status 2.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentWinnoticeVO publishWinnotice(Long id) {
        EquipmentWinnoticeEntity entity = super.selectById(id);
        entity.setPublishFlag(0);
        super.updateById(entity);
        // Same transaction: if the picketage update fails, the publish flag change is rolled back
        // too.
        EquipmentPicketageEntity picketage = equipmentPicketageMapper.selectById(entity.getPicketageId());
        picketage.setWinnoticeStatus(2);
        equipmentPicketageMapper.updateById(picketage);
        return queryDetail(id);
    }

    @Override
    public EquipmentWinnoticeVO saveOrUpdates(EquipmentWinnoticeEntity entity) {
        // Saves the fields the caller sent, then reloads with suppliers and file by the entity's
        // id.
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * The signing state onto signFlag: 5 to 8 give 0 (unsigned), 2 and 3 give 1 (signing), 4 gives 2 (signed).
     */
    @Override
    public CommonResponse<String> changeStatus(Long id, int billState, String qyBillCode) {
        EquipmentWinnoticeEntity entity = super.selectById(id);
        // The ranges do not overlap, so at most one branch applies; any other billState leaves
        // signFlag as it was, yet the row is still written and success returned.
        if (billState >= 5 && billState <= 8) {
            entity.setSignFlag(0);
        }
        if (billState == 2 || billState == 3) {
            entity.setSignFlag(1);
        }
        if (billState == 4) {
            entity.setSignFlag(2);
        }
        super.updateById(entity);
        return CommonResponse.success("更新成功!");
    }

    /**
     * All supplier rows of a picketage, shared by saveWinnotice and queryDetail.
     */
    private List<EquipmentPicketageSupplierEntity> suppliers(Long picketageId) {
        return equipmentPicketageSupplierService.list(new LambdaQueryWrapper<EquipmentPicketageSupplierEntity>()
                .eq(EquipmentPicketageSupplierEntity::getPicketageId, picketageId));
    }
}
