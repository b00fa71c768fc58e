/*
 * Handles workflow callbacks for project log bills and is registered as the bean "projectLog". On
 * submit, it loads the log and rejects it if any of eight required child sections has no rows;
 * otherwise it stamps the submitting user and the state name. On final approval, it stamps the
 * effective date, saves the bill, and converts the log into a ledger record. Before a withdrawal
 * or an abandoned approval, it allows the action if the log has no effective date. Within seven
 * days of approval it allows the action and deletes the ledger rows; after that it throws. Each
 * callback reloads the bill by id and throws if the bill is missing.
 */
package com.lorlalio.business.probuilddiary.project.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerService;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEquipmentEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogInformationEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogOtherEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogQualityEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogDetailService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogEquipmentService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogExamineService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogInformationService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogMaterialService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogOtherService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogQualityService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogSafetyService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogScheduleService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogService;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogTypeService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目日志bpm回调接口
 */
@Service("projectLog")
public class ProjectLogBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the current user's id, code and name, which both the submit and approval callbacks
     * copy onto the bill as the submitter.
     */
    private final SessionManager sessionManager;

    private final IBillTypeApi billTypeApi;

    private final IProjectLogService service;

    /**
     * Holds the ledger copy of an approved log. syncLedger writes it after final approval, and
     * bpmBackCheck deletes it when a withdrawal or abandoned approval is allowed.
     */
    private final ILedgerService ledgerService;

    @Autowired
    private IProjectLogDetailService detailService;

    @Autowired
    private IProjectLogScheduleService scheduleService;

    @Autowired
    private IProjectLogTypeService typeService;

    @Autowired
    private IProjectLogQualityService qualityService;

    @Autowired
    private IProjectLogSafetyService safetyService;

    @Autowired
    private IProjectLogMaterialService materialService;

    @Autowired
    private IProjectLogEquipmentService equipmentService;

    @Autowired
    private IProjectLogExamineService examineService;

    @Autowired
    private IProjectLogInformationService informationService;

    @Autowired
    private IProjectLogOtherService otherService;


    public ProjectLogBpmServiceImpl(SessionManager sessionManager, IBillTypeApi billTypeApi, IProjectLogService service, ILedgerService ledgerService) {
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.service = service;
        this.ledgerService = ledgerService;
    }

    /**
     * 提交后处理，校验各子表信息均已填写
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @return CommonResponse对象，说明执行结果
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is saved until every section check below passes, so a rejected submission leaves
        // the stored bill unchanged.
        logger.info("提交完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);

        // A missing bill raises an exception, while an empty section below returns
        // CommonResponse.error, so callers see two different failure paths.
        ProjectLogEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }

        // Each section is queried by project log id, in a fixed order. The first empty section
        // ends the method with its own message, so a bill missing both detail and quality rows
        // reports only the detail message.
        List<ProjectLogDetailEntity> detailEntities = detailService.list(Wrappers.<ProjectLogDetailEntity>lambdaQuery().eq(ProjectLogDetailEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(detailEntities)) {
            return CommonResponse.error("施工内容和进度信息未填写，无法提交！");
        }

        List<ProjectLogTypeEntity> typeEntities = typeService.list(Wrappers.<ProjectLogTypeEntity>lambdaQuery().eq(ProjectLogTypeEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(typeEntities)) {
            return CommonResponse.error("技术管理信息未填写，无法提交！");
        }

        List<ProjectLogQualityEntity> qualityEntities = qualityService.list(Wrappers.<ProjectLogQualityEntity>lambdaQuery().eq(ProjectLogQualityEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(qualityEntities)) {
            return CommonResponse.error("质量管理信息未填写，无法提交！");
        }

        List<ProjectLogSafetyEntity> safetyEntities = safetyService.list(Wrappers.<ProjectLogSafetyEntity>lambdaQuery().eq(ProjectLogSafetyEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(safetyEntities)) {
            return CommonResponse.error("安全管理信息未填写，无法提交！");
        }

        List<ProjectLogMaterialEntity> materialEntities = materialService.list(Wrappers.<ProjectLogMaterialEntity>lambdaQuery().eq(ProjectLogMaterialEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(materialEntities)) {
            return CommonResponse.error("材料管理信息未填写，无法提交！");
        }

        List<ProjectLogEquipmentEntity> equipmentEntities = equipmentService.list(Wrappers.<ProjectLogEquipmentEntity>lambdaQuery().eq(ProjectLogEquipmentEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(equipmentEntities)) {
            return CommonResponse.error("设备管理信息未填写，无法提交！");
        }

        List<ProjectLogExamineEntity> examineEntities = examineService.list(Wrappers.<ProjectLogExamineEntity>lambdaQuery().eq(ProjectLogExamineEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(examineEntities)) {
            return CommonResponse.error("成本管理信息未填写，无法提交！");
        }

        List<ProjectLogInformationEntity> informationEntities = informationService.list(Wrappers.<ProjectLogInformationEntity>lambdaQuery().eq(ProjectLogInformationEntity::getProjectLogId, billId));
        if (ListUtil.isEmpty(informationEntities)) {
            return CommonResponse.error("重大事件与会议情况信息未填写，无法提交！");
        }

        otherService.list(Wrappers.<ProjectLogOtherEntity>lambdaQuery().eq(ProjectLogOtherEntity::getProjectLogId, billId));

        // The commit fields record whoever is logged in when this callback runs, and the commit
        // date is the server's current time.
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserId(userContext.getUserId());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        // state must be non-null and must map to a BillStateEnum entry; that entry's description
        // is stored as the bill's state name.
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());

        service.saveOrUpdate(entity, false);
        logger.info("提交完回调--end");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike the submit callback, this path does not check the child sections; it only reloads
        // the bill and updates it.
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);

        ProjectLogEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }

        // Commit fields are rewritten only when the incoming state equals the committed state
        // code; for any other state the earlier submitter and commit date are kept.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserId(userContext.getUserId());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        // Every value of state reaches this line, so the effective date is reset to now on each
        // call, and bpmBackCheck measures its seven-day window from this moment.
        entity.setEffectiveDate(new Date()); // 审核通过的时候，生成当前时间
        service.saveOrUpdate(entity, false);

        // 台账数据同步
        syncLedger(entity);

        logger.info("终审审核完回调--end");

        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * 将项目日志转换为台账并保存
     */
    private void syncLedger(ProjectLogEntity entity) {
        // The ledger record is built from the in-memory entity updated above, so it carries the
        // new effective date and state name.
        LedgerEntity ledgerEntity = ledgerService.projectLogConvertToLedger(entity);
        ledgerService.saveOrUpdate(ledgerEntity, false);
    }


    /**
     * The withdrawal hook and the abandon-approval hook delegate to the same check, so the
     * seven-day limit and the ledger deletion apply to both actions alike.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 项目日志撤回和弃审前都需要验证是否超出审核通过后的7天，超出则不支持撤回和弃审,否则将台账数据删除
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // Only the bill id is used here; state and billTypeCode are passed in but play no part in
        // the decision.
        ProjectLogEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }

        // 如果生效日期为空，此时不是审核通过状态
        if (entity.getEffectiveDate() == null) {
            // Returning here skips the ledger deletion. Within this class, only
            // afterApprovalProcessor sets the effective date, so a log that was never approved has
            // no ledger rows from it.
            return CommonResponse.success("单据撤回/弃审成功");
        }

        // The stored Date is read in the server's default time zone. The limit is exactly seven
        // days after that instant, not the end of the seventh calendar day.
        LocalDateTime effectiveDate = entity.getEffectiveDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime afterSevenDays = effectiveDate.plusDays(7);
        LocalDateTime now = LocalDateTime.now();

        // 判断当前时间是否在审核通过后的七天之后
        if (now.isAfter(afterSevenDays)) {
            // Example: a log approved at 10:00 on day 0 has a limit of 10:00 on day 7. A request
            // at 09:59 on day 7 passes and one at 10:01 throws. One at exactly 10:00 passes
            // because isAfter is strict.
            throw new BusinessException("超出审批通过后的7天后，不支持撤回或弃审！");
        }
        // 删除台账
        ledgerService.deleteAllDataByProjectLogId(entity.getId());
        // This is reached only inside the window, after the ledger rows for this log id have been
        // deleted. The log stays out of the ledger until afterApprovalProcessor runs and syncs it
        // again.
        return CommonResponse.success("单据撤回/弃审成功");
    }
}
