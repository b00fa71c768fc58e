/*
 * Creates, publishes and tracks the signing of a win notice built from a picketage. saveWinnotice
 * copies tender, org, project and contact data from the picketage's invite and document. It then
 * links the picketage and its supplier rows to the new notice and registers a process record, all
 * in one transaction. queryDetail adds the picketage's suppliers and the notice's file, found
 * through the attachment API. saveWinnotice sets the picketage's winnoticeStatus to 1,
 * publishWinnotice sets it to 2 along with publishFlag 0, and changeStatus maps signing states
 * onto signFlag.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageSupplierEntity;
import com.lorlalio.business.tender.sub.bean.SubWinnoticeEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentMapper;
import com.lorlalio.business.tender.sub.mapper.SubPicketageMapper;
import com.lorlalio.business.tender.sub.mapper.SubWinnoticeMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.service.ISubPicketageSupplierService;
import com.lorlalio.business.tender.sub.service.ISubWinnoticeService;
import com.lorlalio.business.tender.sub.vo.SubPicketageSupplierVO;
import com.lorlalio.business.tender.sub.vo.SubWinnoticeVO;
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
 * 分包中标公告, after the material kind's: made from a picketage (unpublished, unsigned), published, signed.
 */
@Service("subWinnoticeService")
public class SubWinnoticeServiceImpl extends BaseServiceImpl<SubWinnoticeMapper, SubWinnoticeEntity> implements ISubWinnoticeService {

    /** The bill type and source type under which the notice's file is stored and signed. */
    private static final String BILL_TYPE = "BT211228000000001";
    /**
     * queryDetail also uses this value to pick the notice's own file out of the attachment list.
     */
    private static final String SOURCE_TYPE = "tenderWinnotice";

    @Autowired
    private SubPicketageMapper subPicketageMapper;
    @Autowired
    private ISubPicketageSupplierService subPicketageSupplierService;
    @Autowired
    private SubDocumentMapper subDocumentMapper;
    @Autowired
    private ISubInviteService subInviteService;
    @Autowired
    private IProcessService processService;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubWinnoticeVO saveWinnotice(Long picketageId) {
        SubPicketageEntity picketage = subPicketageMapper.selectById(picketageId);
        SubInviteEntity invite = subInviteService.selectById(picketage.getInviteId());
        SubWinnoticeEntity entity = new SubWinnoticeEntity();
        entity.setPicketageId(picketageId);
        entity.setInviteId(picketage.getInviteId());
        // The title is the tender name followed by the fixed suffix, while inviteName keeps the
        // bare name.
        entity.setTitleName(invite.getTenderName() + "中标公告");
        entity.setInviteName(invite.getTenderName());
        entity.setLineTypeName(CommonUtils.getTypeName(CommonUtils.TYPE_SUB));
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
        // Org fields are copied for purchaseType 0 or 1; any other value, including null, leaves
        // org, project and parent org unset, but purchaseType itself is still copied below.
        if (Integer.valueOf(0).equals(invite.getPurchaseType()) || Integer.valueOf(1).equals(invite.getPurchaseType())) {
            entity.setOrgId(invite.getOrgId());
            entity.setOrgName(invite.getOrgName());
        }
        // The contact person comes from the document the picketage belongs to.
        SubDocumentEntity document = subDocumentMapper.selectById(picketage.getDocumentId());
        entity.setEmployeeId(document.getEmployeeId());
        entity.setEmployeeName(document.getEmployeeName());
        entity.setEmployeeMobile(document.getEmployeeMobile());
        entity.setPurchaseType(invite.getPurchaseType());
        // A new notice starts unpublished (publishWinnotice later sets 0), with nextFlag 1 and
        // signFlag 0, the unsigned value used by changeStatus.
        entity.setPublishFlag(1);
        entity.setNextFlag(1);
        entity.setSignFlag(0);
        // The notice is saved first so that entity.getId() is available for the picketage,
        // supplier and process links that follow.
        super.saveOrUpdate(entity, false);

        // winnoticeStatus is 1 here and becomes 2 once the notice is published.
        picketage.setWinnoticeStatus(1);
        picketage.setWinnoticeId(entity.getId());
        subPicketageMapper.updateById(picketage);
        // Each supplier row of the picketage is pointed at the new notice; a picketage with no
        // suppliers has nothing to relink.
        List<SubPicketageSupplierEntity> suppliers = suppliers(picketageId);
        for (SubPicketageSupplierEntity supplier : suppliers) {
            supplier.setWinnoticeId(entity.getId());
        }
        subPicketageSupplierService.updateBatchById(suppliers);

        // Registers the notice as a process record of the tender under the sub type, with
        // sub/winnotice as its frontend route.
        ProcessEntity process = new ProcessEntity();
        process.setBillId(entity.getId());
        process.setBillName("中标公告");
        process.setTenderId(entity.getInviteId());
        process.setType(CommonUtils.TYPE_SUB);
        process.setFrontendUrl("sub/winnotice");
        processService.saveOrUpdate(process);
        // Returns the entity as mapped, without the supplier list and file that queryDetail would
        // add.
        return BeanMapper.map(entity, SubWinnoticeVO.class);
    }

    @Override
    public SubWinnoticeVO queryDetail(Long id) {
        SubWinnoticeEntity entity = super.selectById(id);
        SubWinnoticeVO vo = BeanMapper.map(entity, SubWinnoticeVO.class);
        // Suppliers are read through the notice's picketage id, not the notice id.
        vo.setPicketageSupplierList(BeanMapper.mapList(suppliers(entity.getPicketageId()), SubPicketageSupplierVO.class));
        // Files are requested by notice id, bill type and source type, and the loop still
        // re-checks source type and id; if several files match, the last one wins because each
        // match overwrites the three fields.
        CommonResponse<List<AttachmentVO>> files = attachmentApi.queryListBySourceId(id, BILL_TYPE, SOURCE_TYPE, "");
        // A failed or empty response leaves attachId, fileName and filePath unset, and the read
        // does not fail.
        if (files.isSuccess() && files.getData() != null) {
            for (AttachmentVO file : files.getData()) {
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
    public SubWinnoticeVO publishWinnotice(Long id) {
        SubWinnoticeEntity entity = super.selectById(id);
        entity.setPublishFlag(0);
        super.updateById(entity);
        SubPicketageEntity picketage = subPicketageMapper.selectById(entity.getPicketageId());
        picketage.setWinnoticeStatus(2);
        subPicketageMapper.updateById(picketage);
        return queryDetail(id);
    }

    @Override
    public SubWinnoticeVO saveOrUpdates(SubWinnoticeEntity subWinnoticeEntity) {
        super.saveOrUpdate(subWinnoticeEntity, false);
        return queryDetail(subWinnoticeEntity.getId());
    }

    /**
     * The signing state onto signFlag: 5 to 8 give 0 (unsigned), 2 and 3 give 1 (signing), 4 gives 2 (signed).
     */
    @Override
    public CommonResponse<String> changeStatus(Long id, int billState, String qyBillCode) {
        SubWinnoticeEntity entity = super.selectById(id);
        // The three checks cover ranges that do not overlap. For example, billState 3 gives
        // signFlag 1, while a value outside 2 to 8 (such as 0, 1 or 9) leaves signFlag unchanged
        // but still writes the row and returns success.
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
     * Returns the picketage's supplier rows as entities; saveWinnotice uses them to relink to the
     * notice and queryDetail to fill the view.
     */
    private List<SubPicketageSupplierEntity> suppliers(Long picketageId) {
        return subPicketageSupplierService.list(new LambdaQueryWrapper<SubPicketageSupplierEntity>()
                .eq(SubPicketageSupplierEntity::getPicketageId, picketageId));
    }
}
