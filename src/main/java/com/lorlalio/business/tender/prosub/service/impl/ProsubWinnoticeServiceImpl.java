/*
 * Creates, shows and publishes the win notice of a picketage and keeps the picketage in step.
 * saveWinnotice builds the notice from the picketage and its tender document, sets the picketage's
 * win notice status to 1 and writes the notice id onto the picketage and each of its supplier
 * rows. publishWinnotice sets publishFlag to 0 and the picketage's status to 2. queryDetail takes
 * the supplier list from the picketage rather than from the notice row.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageSupplierEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubWinnoticeEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubWinnoticeMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageService;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageSupplierService;
import com.lorlalio.business.tender.prosub.service.IProsubWinnoticeService;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubWinnoticeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("prosubWinnoticeService")
public class ProsubWinnoticeServiceImpl extends BaseServiceImpl<ProsubWinnoticeMapper, ProsubWinnoticeEntity> implements IProsubWinnoticeService {

    @Autowired
    private IProsubPicketageService picketageService;
    @Autowired
    private IProsubPicketageSupplierService picketageSupplierService;
    @Autowired
    private IProsubDocumentService documentService;

    /**
     * Creates the win notice of a picketage, unpublished (publishFlag 1) and unsigned (signFlag 0),
     * with the project, org and employee of its tender document; the picketage gets win notice
     * status 1 and, with its suppliers, the notice's id.
     */
    @Override
    @Transactional
    public ProsubWinnoticeVO saveWinnotice(Long picketageId) {
        ProsubPicketageEntity picketage = picketageService.selectById(picketageId);
        // The project, org and employee fields below all come from the tender document that the
        // picketage points to, not from the picketage.
        ProsubDocumentEntity document = documentService.selectById(picketage.getDocumentId());
        ProsubWinnoticeEntity entity = new ProsubWinnoticeEntity();
        entity.setPicketageId(picketageId);
        entity.setInviteId(picketage.getInviteId());
        // The title is the document name with a fixed suffix appended.
        entity.setTitleName(document.getDocumentName() + "中标公告");
        entity.setProjectId(document.getProjectId());
        entity.setProjectName(document.getProjectName());
        entity.setProjectCode(document.getProjectCode());
        entity.setOrgId(document.getOrgId());
        entity.setOrgName(document.getOrgName());
        entity.setParentOrgId(document.getParentOrgId());
        entity.setParentOrgName(document.getParentOrgName());
        entity.setEmployeeId(document.getEmployeeId());
        entity.setEmployeeName(document.getEmployeeName());
        entity.setEmployeeMobile(document.getEmployeeMobile());
        entity.setPublishFlag(1);
        entity.setSignFlag(0);
        // The notice is saved first so its generated id exists for the picketage and supplier
        // links that follow.
        super.saveOrUpdate(entity, false);
        picketage.setWinnoticeStatus(1);
        picketage.setWinnoticeId(entity.getId());
        picketageService.updateById(picketage);
        // The supplier rows are the ones the picketage entity carries in its list; no separate
        // query for them is made here.
        List<ProsubPicketageSupplierEntity> suppliers = picketage.getPicketageSupplierList();
        for (ProsubPicketageSupplierEntity supplier : suppliers) {
            supplier.setWinnoticeId(entity.getId());
        }
        // Under the method's @Transactional, the supplier updates commit or roll back together
        // with the notice insert and the picketage update.
        picketageSupplierService.updateBatchById(suppliers);
        return BeanMapper.map(entity, ProsubWinnoticeVO.class);
    }

    /**
     * The notice with the suppliers of its picketage.
     */
    @Override
    public ProsubWinnoticeVO queryDetail(Long id) {
        ProsubWinnoticeEntity entity = super.selectById(id);
        ProsubWinnoticeVO vo = BeanMapper.map(entity, ProsubWinnoticeVO.class);
        ProsubPicketageEntity picketage = picketageService.selectById(entity.getPicketageId());
        // The suppliers shown are those on the notice's picketage, so they follow the picketage's
        // current list.
        vo.setPicketageSupplierList(BeanMapper.mapList(picketage.getPicketageSupplierList(), ProsubPicketageSupplierVO.class));
        return vo;
    }

    /**
     * Marks the notice published (publishFlag 0) and its picketage's win notice status 2.
     */
    @Override
    public ProsubWinnoticeVO publishWinnotice(Long id) {
        ProsubWinnoticeEntity entity = super.selectById(id);
        // The current flag is not checked, so a second call writes the same values again.
        entity.setPublishFlag(0);
        super.updateById(entity);
        ProsubPicketageEntity picketage = picketageService.selectById(entity.getPicketageId());
        picketage.setWinnoticeStatus(2);
        picketageService.updateById(picketage);
        return queryDetail(id);
    }

    @Override
    public ProsubWinnoticeVO saveOrUpdates(ProsubWinnoticeEntity winnoticeEntity) {
        // The caller's entity is saved as given, and queryDetail then needs its picketageId to
        // load the suppliers.
        super.saveOrUpdate(winnoticeEntity, false);
        return queryDetail(winnoticeEntity.getId());
    }

    @Override
    public CommonResponse<String> changeStatus(Long id, int status, String remark) {
        throw new UnsupportedOperationException("changeStatus");
    }
}
