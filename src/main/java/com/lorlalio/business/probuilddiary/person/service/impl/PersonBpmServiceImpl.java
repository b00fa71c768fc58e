/*
 * Handles the workflow callbacks for personal diary bills (PersonEntity), registered as the Spring
 * service "person". Each callback loads the bill by id through IPersonService and throws
 * BusinessException when it is missing. Submit and final approval stamp state text, and on commit
 * the current session user and time, then save the bill. Final approval then copies the saved bill
 * into project logs through syncProjectLog. Recall and abandon-approval share bpmBackCheck, which
 * either refuses or deletes the person's project-log data and clears gatherFlag.
 */
package com.lorlalio.business.probuilddiary.person.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.probuilddiary.person.bean.PersonDetailEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonEquipmentEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonExamineEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonInformationEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonMaterialEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonOtherEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonQualityEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonSafetyEntity;
import com.lorlalio.business.probuilddiary.person.bean.PersonTypeEntity;
import com.lorlalio.business.probuilddiary.person.service.IPersonService;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @desc 单据状态相关回调接口实现
 */
@Service("person")
public class PersonBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the current user whose id, code and name are stamped as committer; it is read at
     * callback time, not cached.
     */
    private final SessionManager sessionManager;

    /**
     * Used only by bpmBackCheck, to ask the platform whether other bills reference this one.
     */
    private final IBillTypeApi billTypeApi;

    /**
     * Loads and saves the PersonEntity bill; every save in this class passes false as the second
     * argument.
     */
    private final IPersonService service;

    /**
     * Target of syncProjectLog, and the store that bpmBackCheck queries and deletes from when a
     * bill is recalled.
     */
    private final IProjectLogService projectLogService;

    /**
     * All four collaborators arrive by constructor injection and are held in final fields.
     */
    public PersonBpmServiceImpl(SessionManager sessionManager,
        IBillTypeApi billTypeApi,
        IPersonService service,
        IProjectLogService projectLogService) {
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.service = service;
        this.projectLogService = projectLogService;
    }

    /**
     * 提交完回调
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        PersonEntity entity = service.selectById(billId);
        if (entity != null){
            // The commit fields are always stamped on submit, whatever the state code, using the
            // time this callback runs.
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserId(userContext.getUserId());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
            // The text form of the state is stored next to the code, so the bill carries a
            // readable state name.
            entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());//将单据状态转换成文字，进行保存
            service.saveOrUpdate(entity, false);
        }else {
            // Throwing rather than returning an error response makes the missing bill fail the
            // callback outright.
            throw new BusinessException("查询不到单据信息");
        }
        logger.info("提交完回调--end");
        return CommonResponse.success();
    }

    /**
     * 终审审核完回调
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        PersonEntity entity = service.selectById(billId);
        if (entity != null){
            //判断如果为提交操作，设置提交时间，提交人等
            if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
                UserContext userContext = sessionManager.getUserContext();
                entity.setCommitDate(new Date());
                entity.setCommitUserId(userContext.getUserId());
                entity.setCommitUserCode(userContext.getUserCode());
                entity.setCommitUserName(userContext.getUserName());
            }
            entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());//将单据状态转换成文字，进行保存
            // The effective date is set on every final-approval callback, whatever the state.
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity, false);
            // Runs after the save, so the bill is already stored with its new state before project
            // logs are written.
            syncProjectLog(entity);
        }else{
            throw new BusinessException("查询不到单据信息");
        }
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * Works in two modes. A bill with a projectId becomes one project log keyed by that project
     * and the informant date. Without one, each row of the nine child lists carries its own
     * projectId and is converted on its own, so one bill can feed several project logs. For
     * example, detail rows for projects A and B give two lookups and two conversions. Every list
     * must be non-null, since the for-each loop throws on null.
     */
    private void syncProjectLog(PersonEntity entity){
        if (entity.getProjectId() != null){
            // hasProjectLog tells the conversion whether a log already exists for this project and
            // date.
            boolean hasProjectLog = this.projectLogService.hasProjectLog(entity.getProjectId(), entity.getInformantDate());
            this.projectLogService.personLogConvertToProjectLog(entity, hasProjectLog);
        }else {
            for (PersonDetailEntity personDetailEntity:entity.getDetailList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personDetailEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListDetail(entity, personDetailEntity, hasProjectLog);
            }

            for (PersonTypeEntity personDetailEntity:entity.getTypeList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personDetailEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListType(entity, personDetailEntity, hasProjectLog);
            }

            for (PersonQualityEntity personQualityEntity:entity.getQualityList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personQualityEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListQuality(entity, personQualityEntity, hasProjectLog);
            }

            for (PersonSafetyEntity personSafetyEntity:entity.getSafetyList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personSafetyEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListSafety(entity, personSafetyEntity, hasProjectLog);
            }

            for (PersonMaterialEntity personMaterialEntity:entity.getMaterialList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personMaterialEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListMaterial(entity, personMaterialEntity, hasProjectLog);
            }

            for (PersonEquipmentEntity personEquipmentEntity:entity.getEquipmentList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personEquipmentEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListEquipment(entity, personEquipmentEntity, hasProjectLog);
            }

            for (PersonExamineEntity personExamineEntity:entity.getExamineList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personExamineEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListExamine(entity, personExamineEntity, hasProjectLog);
            }

            for (PersonInformationEntity personInformationEntity:entity.getInformationList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personInformationEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListInformation(entity, personInformationEntity, hasProjectLog);
            }

            for (PersonOtherEntity personOtherEntity:entity.getOtherList()){
                boolean hasProjectLog = this.projectLogService.hasProjectLog(personOtherEntity.getProjectId(), entity.getInformantDate());
                this.projectLogService.personLogConvertToProjectLogListOther(entity, personOtherEntity, hasProjectLog);
            }
        }
    }


    /**
     * 撤回前回调：检查单据是否有上下游引用单据
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Recall and abandon-approval share one check, so both follow the same refusal rules and
        // the same cleanup.
        return this.bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 弃审前回调：检查单据是否有上下游引用单据
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return this.bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * The order matters: the platform reference check, then the gathered project-log check, and
     * only then deletion and clearing gatherFlag. A refusal at either check leaves the bill and
     * the logs untouched.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        PersonEntity entity = service.selectById(billId);
        if(entity != null){
            //调用远程接口进行公共判断处理
            CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
            logger.info("平台返回查询被引用情况：{}，{}", res.isSuccess(), res.getMsg());
            if(!res.isSuccess()){
                // Returned as an error response, not thrown, so the bill is not loaded for change
                // and nothing is saved.
                return CommonResponse.error("当前单据已被项目还款单引用，不能撤回/弃审！");
            }
            // Boolean.TRUE.equals treats a null gatherFlag as not gathered, which skips the
            // project-log lookup.
            if(Boolean.TRUE.equals(entity.getGatherFlag())){
                LambdaQueryWrapper<ProjectLogEntity> lambdaQuery = Wrappers.lambdaQuery();
                lambdaQuery.eq(ProjectLogEntity::getProjectId, entity.getProjectId());
                lambdaQuery.eq(ProjectLogEntity::getFillDate, entity.getInformantDate());
                // Looks up the project log by the bill's project and by fill date equal to the
                // informant date, the same key that syncProjectLog uses for a bill with a
                // projectId.
                ProjectLogEntity projectLogEntity = this.projectLogService.getOne(lambdaQuery);
                // No project log found: fall through to deleteAllDataByPersonId and the save, so
                // gatherFlag is cleared on the bill.
                if (null == projectLogEntity){
                    logger.info("未查询到对应项目日志，projectId={}", entity.getProjectId());
                }else if (BillStateEnum.APPROVING_HAS_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                    || BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                    || BillStateEnum.PASSED_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                    || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(projectLogEntity.getBillState())){
                    // The bill cannot be recalled while its project log is in any of the four
                    // listed states.
                    throw new BusinessException("当前个人日志已汇总至项目日志，不允许撤回！");
                }
            }

            // Reached when the log was never gathered, when no project log was found, or when its
            // project log is in a state other than the four above.
            this.projectLogService.deleteAllDataByPersonId(entity.getId(), entity.getProjectId(), entity.getInformantDate());
            // Cleared only after the project-log data is deleted, so the bill no longer claims to
            // be gathered.
            entity.setGatherFlag(Boolean.FALSE);
            service.saveOrUpdate(entity, false);
        }else{
            throw new BusinessException("查询不到单据信息");
        }
        // The same success message is returned for both recall and abandon-approval.
        return CommonResponse.success("单据撤回/弃审成功");
    }
}
