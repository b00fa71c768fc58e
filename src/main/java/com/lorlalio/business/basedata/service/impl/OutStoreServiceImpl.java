/*
 * Takes synced out-store bills and replaces the rows stored for them. Each detail line's project
 * code and wbs code are resolved to ids, and the bill header is copied onto every line. The lines
 * are then budget-checked per project through checkOutStore, which hands them to
 * PurchaseOrderServiceImpl.checkPurchaseDate, and saved in one batch. saveOutStore runs in one
 * transaction, so a failed lookup or check also undoes the delete of the bill's old rows.
 * delOutStore removes rows by source id.
 */
package com.lorlalio.business.basedata.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.basedata.bean.OutStoreEntity;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.basedata.bean.PurchaseOrderEntity;
import com.lorlalio.business.basedata.mapper.OutStoreMapper;
import com.lorlalio.business.basedata.service.IOutStoreService;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.service.IProjectWbsService;
import com.lorlalio.business.basedata.vo.OutStoreVO;
import com.lorlalio.business.sync.vo.SyncOutStoreVO;
import com.lorlalio.business.sync.vo.SyncPurchaseOrderDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores synced out-store lines, one row per detail, as PurchaseOrderServiceImpl stores purchase
 * lines; a bill is kept only when no wbs and material type of its projects goes over budget.
 */
@Service("outStoreService")
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used directly only for deleteByBillCode; every other read and write goes through the
     * inherited service methods.
     */
    @Autowired
    private OutStoreMapper outStoreMapper;

    /**
     * Turns a line's project code into the project row that supplies its id, name and department.
     */
    @Autowired
    private IProjectRegisterService projectRegisterService;

    @Autowired
    private IProjectWbsService wbsService;

    /**
     * Its checkPurchaseDate holds the budget rule that out-store lines are checked against.
     */
    @Autowired
    private PurchaseOrderServiceImpl purchaseOrderService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOutStore(SyncOutStoreVO syncData) {
        // The whole payload is logged before any check, so rejected bills still appear in the log.
        logger.info("传参：{}", JSONObject.toJSONString(syncData));
        // The bill code is required because it keys both the delete of old rows and every saved
        // row.
        if (StringUtils.isBlank(syncData.getBillCode())) {
            throw new BusinessException("缺少单据编码，请传参");
        }
        // Without a source id the bill code is used, so delOutStore can still find the rows: bill
        // CK01 sent with no source id is stored with sourceId CK01.
        if (StringUtils.isBlank(syncData.getSourceId())) {
            syncData.setSourceId(syncData.getBillCode());
        }
        // The stored rows of the bill go first, so the budget check counts this bill once.
        outStoreMapper.deleteByBillCode(syncData.getBillCode());
        // Returning after the delete means that a resent bill with no lines clears that bill's
        // stored rows.
        if (CollectionUtil.isEmpty(syncData.getDetailList())) {
            return;
        }
        List<OutStoreEntity> saveData = new ArrayList<>();
        for (SyncPurchaseOrderDetailVO dvo : syncData.getDetailList()) {
            // Lines are checked in turn; the first missing code throws, and the delete is rolled
            // back with it.
            if (StringUtils.isBlank(dvo.getWbsCode())) {
                throw new BusinessException("缺少项目wbsCode，请传参");
            }
            if (StringUtils.isBlank(dvo.getProjectCode())) {
                throw new BusinessException("子表缺少项目code，请传参");
            }
            LambdaQueryWrapper<ProjectRegisterEntity> pqw = Wrappers.lambdaQuery();
            pqw.eq(ProjectRegisterEntity::getCode, dvo.getProjectCode());
            List<ProjectRegisterEntity> projects = projectRegisterService.list(pqw);
            if (CollectionUtil.isEmpty(projects)) {
                throw new BusinessException("未查询到项目【" + dvo.getProjectCode() + "】！请确认项目编码是否正确");
            }
            // When several projects share the code, the first one the list query returns is used.
            ProjectRegisterEntity project = projects.get(0);
            LambdaQueryWrapper<ProjectWbsEntity> wqw = Wrappers.lambdaQuery();
            // The wbs must belong to the resolved project, so the same wbs code under another
            // project does not match.
            wqw.eq(ProjectWbsEntity::getCode, dvo.getWbsCode()).eq(ProjectWbsEntity::getProjectId, project.getId());
            List<ProjectWbsEntity> wbsList = wbsService.list(wqw);
            if (CollectionUtil.isEmpty(wbsList)) {
                throw new BusinessException("未查询到项目下工位【" + dvo.getWbsCode() + "】！请确认工位编码是否正确");
            }
            // The fields copied from the line are then overwritten with the resolved ids and the
            // bill header, so all lines of one bill share bill code, date, source id and employee.
            OutStoreEntity item = BeanMapper.map(dvo, OutStoreEntity.class);
            item.setWbsId(wbsList.get(0).getId());
            item.setProjectId(project.getId());
            item.setProjectName(project.getName());
            // The org comes from the project's department, not from the synced line.
            item.setOrgId(project.getProjectDepartmentId());
            item.setBillCode(syncData.getBillCode());
            item.setBillDate(syncData.getBillDate());
            item.setSourceId(syncData.getSourceId());
            item.setEmployeeId(syncData.getEmployeeId());
            item.setEmployeeName(syncData.getEmployeeName());
            saveData.add(item);
        }
        // Groups by project in first-seen order: lines for projects A, B, A give group A with two
        // lines, then group B, so checkOutStore runs twice.
        Map<Long, List<OutStoreEntity>> byProject = saveData.stream()
                .collect(Collectors.groupingBy(OutStoreEntity::getProjectId, LinkedHashMap::new, Collectors.toList()));
        for (List<OutStoreEntity> projectRows : byProject.values()) {
            // A project over budget throws here, before any row is saved.
            checkOutStore(projectRows);
        }
        saveOrUpdateBatch(saveData, saveData.size(), false);
    }

    @Override
    public void delOutStore(List<OutStoreVO> delData) {
        // Null source ids are dropped, so an empty input, or one whose ids are all null, is
        // rejected below.
        List<String> delIds = delData.stream().map(OutStoreVO::getSourceId).filter(id -> id != null).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(delIds)) {
            throw new BusinessException("缺少sourceId，请传参");
        }
        LambdaQueryWrapper<OutStoreEntity> qw = Wrappers.lambdaQuery();
        qw.in(OutStoreEntity::getSourceId, delIds);
        remove(qw);
    }

    /**
     * Checks one project's new out-store lines against its material budget, with the purchases and
     * out-store rows already stored, by the purchase check: an out-store line counts as an outgoing
     * purchase line.
     */
    @Override
    public void checkOutStore(List<OutStoreEntity> outStoreList) {
        List<PurchaseOrderEntity> rows = BeanMapper.mapList(outStoreList, PurchaseOrderEntity.class);
        // Every copied row gets type 1, whatever the copy left in that field.
        rows.forEach(row -> row.setPurchaseType("1"));
        // The method returns nothing, so a rejected project can only show up as an exception from
        // this call.
        purchaseOrderService.checkPurchaseDate(rows);
    }
}
