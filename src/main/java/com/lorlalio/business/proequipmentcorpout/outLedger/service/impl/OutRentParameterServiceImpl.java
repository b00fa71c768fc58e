/*
 * Keeps equipment ledger rows, each holding a device's current state and key dates, together with
 * detail rows that record every state change with its operation date and source bill. The save
 * methods map view objects to entities and give each new row a generated code that must be unique.
 * changeParameter writes the effect of a 启用单, 停用单, 退场单 or 租金计算 bill onto the ledger, and
 * cancelParameter rolls one back using the newest detail row left after the bill's own details are
 * deleted. checkValidation and checkNoEffectData guard bill saving and withdrawal by rejecting
 * devices that other not-yet-effective bills on the same contract already reference.
 * getRentParameterByContractId builds each device's history since its last rent calculation,
 * oldest first, as input for a new calculation.
 */
package com.lorlalio.business.proequipmentcorpout.outLedger.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.order.api.IRentReceiptsApi;
import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceEntity;
import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceSubEntity;
import com.lorlalio.business.proequipmentcorpout.appearance.service.IOutAppearanceService;
import com.lorlalio.business.proequipmentcorpout.appearance.service.IOutAppearanceSubService;
import com.lorlalio.business.proequipmentcorpout.constants.RentOutStatusEnum;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.mapper.OutRentParameterMapper;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterDetailService;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterService;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterVO;
import com.lorlalio.business.proequipmentcorpout.outrent.Enums.OutRentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartSubService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStopService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStopSubService;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalEntity;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalService;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentParameterTypeEnum;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "outRentParameterService". The inherited base service supplies
 * queryList, getOne, list, saveOrUpdate, saveOrUpdateBatch and removeByIds, which the methods
 * below use for the ledger table itself.
 */
@Service("outRentParameterService")
public class OutRentParameterServiceImpl extends BaseServiceImpl<OutRentParameterMapper, OutRentParameterEntity> implements IOutRentParameterService {

    /**
     * Rule key handed to the bill code service together with the current tenant id whenever a new
     * ledger row needs a generated code.
     */
    private static final String BILL_CODE = "EQUIP_OUT_STORE_CORP";

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * The injected services below are read-only here, except for the detail service (batch save,
     * delete, query) and the receipts API, which is sent the updated state after a rollback.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOutRentParameterDetailService outRentParameterDetailService;
    @Autowired
    private IOutRentEquipmentStartService startService;
    @Autowired
    private IOutRentEquipmentStartSubService startSubService;
    @Autowired
    private IOutRentEquipmentStopService stopService;
    @Autowired
    private IOutRentEquipmentStopSubService stopSubService;
    @Autowired
    private IOutAppearanceService appearanceService;
    @Autowired
    private IOutAppearanceSubService appearanceSubService;
    @Autowired
    private IOutRentRentalService rentRentalService;
    @Autowired
    private IRentReceiptsApi rentReceiptsApi;

    /**
     * Single-row save: generateEntity does the code assignment and the uniqueness check, and may
     * throw before anything is written.
     */
    @Override
    public void saveOrUpdateOutRentParams(OutRentParameterVO saveOrUpdateVO) {
        OutRentParameterEntity entity = generateEntity(saveOrUpdateVO);
        super.saveOrUpdate(entity,false);
    }

    /**
     * Maps the view object to an entity, gives it a code if it is new and has none, then makes
     * sure no other ledger row already uses that code. Throws BusinessException if code generation
     * fails or the code is a duplicate, so nothing is saved in either case.
     */
    private OutRentParameterEntity generateEntity(OutRentParameterVO saveOrUpdateVO) {
        OutRentParameterEntity entity = BeanMapper.map(saveOrUpdateVO,  OutRentParameterEntity.class);
        // A row counts as new when its id is null or 0. Only new rows with a blank code get a
        // generated one; an existing row keeps whatever code it was sent with.
        if((null == entity.getId() || 0 == entity.getId()) && StringUtils.isBlank(entity.getCode())){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // An unsuccessful response from the code service aborts the save instead of going on
            // with a blank code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setCode(billCode.getData());
            }
        }
        // Uniqueness check: looks for any row with the same code. When the entity has an id, that
        // id is excluded, so re-saving a row under its own code passes while taking another row's
        // code fails.
        QueryWrapper<OutRentParameterEntity> checkQuery = new QueryWrapper();
        checkQuery.eq("code", entity.getCode());
        if(null != entity.getId()) {
            checkQuery.ne("id", entity.getId());
        }
        OutRentParameterEntity codeEntity =  super.getOne(checkQuery);
        if (null != codeEntity) {
            throw new BusinessException("操作失败，编码重复！");
        }

        return entity;
    }

    /**
     * Batch save. Codes supplied in the input are checked against each other first, and each row
     * is then checked against the database by generateEntity. Rows are saved one at a time inside
     * the loop, so if a later row fails, the earlier rows of the same call have already been
     * passed to saveOrUpdate.
     */
    @Override
    public void saveOrUpdateOutRentParams(List<OutRentParameterVO> pushParamVOs) {
        logger.info("接收到待保存出库台帐数据：{}", JSONObject.toJSONString(pushParamVOs));
        List<String> codelist = new ArrayList<>(10);
        for (OutRentParameterVO pushParamVO : pushParamVOs) {
            // Blank codes are skipped here because generateEntity generates them. For example, two
            // rows that both carry code X throw on the second row, while two rows with blank codes
            // both pass this check.
            if(StringUtils.isNotBlank(pushParamVO.getCode())) {
                if(codelist.contains(pushParamVO.getCode())) {
                    throw new BusinessException("保存失败，编码重复！");
                }
                codelist.add(pushParamVO.getCode());
            }
            super.saveOrUpdate(generateEntity(pushParamVO),false);
        }
    }

    /**
     * Applies a bill's outcome to ledger rows. Each incoming entity carries the new state and
     * dates plus the detail rows to record. The persisted rows are reloaded by id, only the fields
     * that belong to the bill type are copied onto them, and then both the rows and the details
     * are batch-saved.
     */
    @Override
    public void changeParameter(List<OutRentParameterEntity> parameterList, String sourceType) {
        logger.info("进入设备租出台账变更方法，变更类型：{}，变更参数：{}", RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), JSONObject.toJSONString(parameterList));
        // The log line above runs first, but an empty input returns here before any query or
        // write.
        if (CollectionUtils.isEmpty(parameterList)) {
            return;
        }
        // Incoming entities indexed by id so that every reloaded row can find the values it should
        // take.
        Map<Long, OutRentParameterEntity> map = new HashMap<>();
        List<OutRentParameterDetailEntity> parameterDetailList = new ArrayList<>();
        for (OutRentParameterEntity entity : parameterList) {
            map.put(entity.getId(), entity);
            // Each detail is tied to its parent ledger row before the details are gathered into
            // one batch.
            for (OutRentParameterDetailEntity detailEntity : entity.getRentParameterDetailList()) {
                detailEntity.setParameterId(entity.getId());
            }
            parameterDetailList.addAll(entity.getRentParameterDetailList());
        }
        QueryParam queryParam = new QueryParam();
        List<Long> parameterIdList = parameterList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        queryParam.getParams().put("id", new Parameter("in", parameterIdList));
        // The rows are reloaded instead of saving the incoming objects, so every field the
        // branches below do not copy keeps its stored value. An id that matches no stored row adds
        // no ledger update, but its details are still saved further down.
        List<OutRentParameterEntity> saveList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(saveList)) {
            for (OutRentParameterEntity saveEntity : saveList) {
                OutRentParameterEntity entity = map.get(saveEntity.getId());
                saveEntity.setEquipmentState(entity.getEquipmentState());
                saveEntity.setEquipmentStateName(entity.getEquipmentStateName());
                // State and state name are always copied. For a 启用单 the start date is copied and
                // the meter date only when one is given. For a 停用单 the stop and rent-end dates are
                // copied even when they are null. For a 退场单 the exit date is copied and the
                // rent-end date only when one is given. For a 租金计算 only the state changes.
                if (RentParameterTypeEnum.启用单.getCode().equals(sourceType)) {
                    saveEntity.setStartDate(entity.getStartDate());
                    if (null != entity.getMeterRentDate()) {
                        saveEntity.setMeterRentDate(entity.getMeterRentDate());
                    }
                } else if (RentParameterTypeEnum.停用单.getCode().equals(sourceType)) {
                    saveEntity.setStopDate(entity.getStopDate());
                    saveEntity.setRentEndDate(entity.getRentEndDate());
                } else if (RentParameterTypeEnum.退场单.getCode().equals(sourceType)) {
                    saveEntity.setOutDate(entity.getOutDate());
                    if (null != entity.getRentEndDate()) {
                        saveEntity.setRentEndDate(entity.getRentEndDate());
                    }
                } else if (RentParameterTypeEnum.租金计算.getCode().equals(sourceType)) {

                }
                // The operation timestamp is refreshed on every updated row, whatever the bill
                // type.
                saveEntity.setOperationDate(new Date());
            }
            logger.info("插入数据------" + JSONObject.toJSONString(saveList));
            super.saveOrUpdateBatch(saveList);
        }
        // Details are written after the ledger rows and independently of them, so they are saved
        // even if none of the ids matched a stored row.
        if (CollectionUtils.isNotEmpty(parameterDetailList)) {
            outRentParameterDetailService.saveOrUpdateBatch(parameterDetailList);
        }
    }

    /**
     * Reverses a bill's effect on the given ledger rows inside one transaction. The steps must run
     * in this order: first the bill's own detail rows are deleted, so that the newest remaining
     * detail per row shows the state from before the bill; then the state is recomputed; then it
     * is saved and pushed to the receipts API.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void cancelParameter(List<Long> parameterIdList, String sourceType, Long sourceId) {
        logger.info("进入设备台账撤回方法，撤销类型：{}，撤销单据id：{}，撤销参数：{}", RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, JSONObject.toJSONString(parameterIdList));
        outRentParameterDetailService.delParameterDetail(sourceId, sourceType);
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // Detail rows are sorted newest first, so the first detail met for each parameter id
        // during the loop is its latest surviving state.
        detailParam.getOrderMap().put("operationDate", "desc");
        List<OutRentParameterDetailEntity> parameterDetailList = outRentParameterDetailService.queryList(detailParam, false);
        Map<Long, OutRentParameterDetailEntity> map = new LinkedHashMap<>();
        for (OutRentParameterDetailEntity detailEntity : parameterDetailList) {
            if (!map.containsKey(detailEntity.getParameterId())) {
                map.put(detailEntity.getParameterId(), detailEntity);
            }
        }
        QueryParam saveParam = new QueryParam();
        saveParam.getParams().put("id", new Parameter("in", parameterIdList));
        List<OutRentParameterEntity> saveList = super.queryList(saveParam, false);
        logger.info("查询到设备信息：{}", JSONObject.toJSONString(saveList));
        logger.info("查询到设备操作信息：{}", JSONObject.toJSONString(map));
        // The rollback follows the current state. 启用 goes back to 停用 and clears the start date,
        // and 停用 goes back to 启用 and clears the stop date. 退场 and 停租 take the state from the
        // latest surviving detail.
        for (OutRentParameterEntity saveEntity : saveList) {
            OutRentParameterDetailEntity detailEntity = map.get(saveEntity.getId());
            if (OutRentEquipmentStateEnum.启用.getCode().equals(saveEntity.getEquipmentState())) {
                saveEntity.setStartDate(null);
                saveEntity.setEquipmentState(OutRentEquipmentStateEnum.停用.getCode());
                saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.停用.getDescription());
                logger.info("设备状态：{}", OutRentEquipmentStateEnum.停用.getDescription());
            } else if (OutRentEquipmentStateEnum.停用.getCode().equals(saveEntity.getEquipmentState())) {
                saveEntity.setStopDate(null);
                saveEntity.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.启用.getDescription());
                logger.info("设备状态：{}", OutRentEquipmentStateEnum.启用.getDescription());
            } else if (OutRentEquipmentStateEnum.退场.getCode().equals(saveEntity.getEquipmentState())) {
                logger.info("进入退场状态撤回。saveEntity状态{}，detailEntity状态{}", saveEntity.getEquipmentState(), detailEntity.getEquipmentState());
                saveEntity.setEquipmentState(detailEntity.getEquipmentState());
                if (OutRentEquipmentStateEnum.停用.getCode().equals(saveEntity.getEquipmentState())) {
                    saveEntity.setEquipmentState(OutRentEquipmentStateEnum.停用.getCode());
                    saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.停用.getDescription());
                } else if (OutRentEquipmentStateEnum.启用.getCode().equals(saveEntity.getEquipmentState())) {
                    saveEntity.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                    saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.启用.getDescription());
                } else if (OutRentEquipmentStateEnum.待启用.getCode().equals(saveEntity.getEquipmentState())) {
                    saveEntity.setEquipmentState(OutRentEquipmentStateEnum.待启用.getCode());
                    saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.待启用.getDescription());
                }
                saveEntity.setOutDate(null);
                saveEntity.setRentEndDate(null);
            } else if (OutRentEquipmentStateEnum.停租.getCode().equals(saveEntity.getEquipmentState())) {
                saveEntity.setEquipmentState(detailEntity.getEquipmentState());
                if (OutRentEquipmentStateEnum.停用.getCode().equals(saveEntity.getEquipmentState())) {
                    saveEntity.setEquipmentState(OutRentEquipmentStateEnum.停用.getCode());
                    saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.停用.getDescription());
                } else {
                    saveEntity.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                    saveEntity.setEquipmentStateName(OutRentEquipmentStateEnum.启用.getDescription());
                }
            }
            saveEntity.setOperationDate(new Date());
        }
        logger.info("修改后设备信息：{}", JSONObject.toJSONString(saveList));
        // The saved rows are read back and logged, then sent to the receipts API as a JSON array
        // so that state kept elsewhere follows the rollback.
        super.saveOrUpdateBatch(saveList);
        logger.info("修改保存后设备信息：{}", JSONObject.toJSONString(super.queryList(saveParam)));
        JSONArray jsonArray = JSONArray.parseArray(JSONObject.toJSONString(saveList));
        rentReceiptsApi.updateEquipmentState(jsonArray,false);
    }

    /**
     * Deletes every ledger row created by the given source bill, matched on both source id and
     * source bill type. The lookup runs first so removeByIds is only called with a non-empty id
     * list. The return value is null in every case.
     */
    @Override
    public String removeBySourceId(Long sourceId, String sourceBillType) {
        QueryWrapper<OutRentParameterEntity> delWrapper = new QueryWrapper<>();
        delWrapper.eq("source_id", sourceId);
        delWrapper.eq("source_bill_type", sourceBillType);
        List<OutRentParameterEntity> entitys = super.list(delWrapper);
        if(CollectionUtils.isNotEmpty(entitys)) {
            super.removeByIds(entitys.stream().map(BaseEntity::getId).collect(Collectors.toList()),false);
        }
        return null;
    }

    /**
     * Validation run before a bill of the given type is saved for the given devices. In order, it
     * checks the devices' current state, other not-yet-effective 启用, 停用 and 退场 bills that
     * reference them, any not-yet-effective 租金计算 bill on the contract, and finally that each
     * requested date comes after the device's latest recorded operation. The first failing step
     * throws BusinessException.
     */
    @Override
    public void checkValidation(List<Long> parameterIdList, String sourceType, Long sourceId, Long contractId, Map<Long,Date> dateMap) {
        logger.info("进行单据保存前校验，校验参数：parameterIdList：{}，sourceType：{}，sourceTypeName:{}，sourceId:{}，contractId:{}，dateMap：{}",JSONObject.toJSONString(parameterIdList),sourceType,RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(),sourceId,contractId,dateMap);
        if (CollectionUtils.isEmpty(parameterIdList)) {
            return;
        }
        // Label used in the error messages. It stays empty when sourceType matches none of the
        // four types.
        String sourceTypeName = "";
        if (RentParameterTypeEnum.启用单.getCode().equals(sourceType)) {
            sourceTypeName = "启用";
        } else if (RentParameterTypeEnum.停用单.getCode().equals(sourceType)) {
            sourceTypeName = "停用";
        } else if (RentParameterTypeEnum.退场单.getCode().equals(sourceType)) {
            sourceTypeName = "退场";
        } else if (RentParameterTypeEnum.租金计算.getCode().equals(sourceType)) {
            sourceTypeName = "租金计算";
        }
        // 查询设备信息
        QueryParam parameterParam = new QueryParam();
        parameterParam.getParams().put("id",new Parameter("in",parameterIdList));
        List<OutRentParameterEntity> parameterEntityList = super.queryList(parameterParam,false);

        Map<Long,OutRentParameterEntity> parameterEntityMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();

        // Blocks re-applying the state a device already has (a 启用单 on a device in 启用 state, or a
        // 停用单 on one in 停用 state). Every offending device is gathered so that a single message
        // lists all of them.
        for (OutRentParameterEntity entity : parameterEntityList) {
            parameterEntityMap.put(entity.getId(),entity);
            if ((RentParameterTypeEnum.启用单.getCode().equals(sourceType) && RentOutStatusEnum.启用.getCode().equals(entity.getEquipmentState()))
            || (RentParameterTypeEnum.停用单.getCode().equals(sourceType) && RentOutStatusEnum.停用.getCode().equals(entity.getEquipmentState()))) {
                sb.append("设备[").append(entity.getEquipmentName()).append("]、");
            }
        }
        if (sb.length() > 0) {
            // Removes the trailing separator. With devices A and B the message becomes
            // 设备[A]、设备[B]已启用，无法新增单据.
            sb.delete(sb.length() - 1,sb.length());
            sb.append("已").append(sourceTypeName).append("，无法新增单据");
            throw new BusinessException(sb.toString());
        }

        // 查询条件
        QueryParam checkQueryParam = new QueryParam();
        checkQueryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // A bill counts as not yet effective when its state is one of these four codes. The same
        // query object is reused for the start, stop and exit bill lookups below.
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        // Leaves out the bill being saved so that an edited bill does not block itself. A new bill
        // has no id, so every matching bill is checked.
        if (sourceId != null) {
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        // 查询待审批、已驳回、审批中、待审核、待提交的启用单
        List<OutRentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam,false);
        logger.info("startEntityList:{}", JSONObject.toJSONString(startEntityList));
        if(CollectionUtils.isNotEmpty(startEntityList)) {
            // For each pending bill its sub rows are loaded by pid. The check fails if any sub
            // row's sourceId is one of the devices being validated, so pending bills for other
            // devices on the same contract do not block.
            for(OutRentEquipmentStartEntity rentEquipmentStartEntity : startEntityList){
                QueryWrapper<OutRentEquipmentStartSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid",rentEquipmentStartEntity.getId());
                List<OutRentEquipmentStartSubEntity> outRentEquipmentStartSubEntityList = startSubService.list(queryWrapper);
                logger.info("outRentEquipmentStartSubEntityList:{}", JSONObject.toJSONString(outRentEquipmentStartSubEntityList));
                for (OutRentEquipmentStartSubEntity rentEquipmentStartSubEntity : outRentEquipmentStartSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStartSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的启用单，无法新增单据！");
                    }
                }
            }
        }

        // 查询待审批、已驳回、审批中、待审核、待提交的停用单
        List<OutRentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam,false);
        logger.info(JSONObject.toJSONString(stopEntityList));
        if(CollectionUtils.isNotEmpty(stopEntityList)){
            for(OutRentEquipmentStopEntity rentEquipmentStopEntity : stopEntityList){
                QueryWrapper<OutRentEquipmentStopSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid",rentEquipmentStopEntity.getId());
                List<OutRentEquipmentStopSubEntity> outRentEquipmentStopSubEntityList =stopSubService.list(queryWrapper);
                logger.info("outRentEquipmentStopSubEntityList:{}", JSONObject.toJSONString(outRentEquipmentStopSubEntityList));
                for (OutRentEquipmentStopSubEntity rentEquipmentStopSubEntity : outRentEquipmentStopSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStopSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的停用单，无法新增单据！");
                    }
                }
            }
        }

        // 查询待审批、已驳回、审批中、待审核、待提交的退场单
        List<OutAppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(appearanceEntityList)){
            for(OutAppearanceEntity appearanceEntity : appearanceEntityList){
                QueryWrapper<OutAppearanceSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid",appearanceEntity.getId());
                List<OutAppearanceSubEntity> appearanceSubEntityList = appearanceSubService.list(queryWrapper);
                logger.info("appearanceSubEntityList:{}", JSONObject.toJSONString(appearanceSubEntityList));
                for (OutAppearanceSubEntity appearanceSubEntity : appearanceSubEntityList) {
                    if (parameterIdList.contains(appearanceSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的退场单，无法新增单据！");
                    }
                }
            }
        }

        // The rentalType filter is added to the shared query only after the start, stop and exit
        // lookups, so only the rental query uses it. Any such pending rental bill on the contract
        // blocks, no matter which devices it covers.
        checkQueryParam.getParams().put("rentalType", new Parameter("eq", "1"));
        List<OutRentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(rentalEntityList)) {
            throw new BusinessException("存在未生效的租金计算单，无法新增单据！");
        }

        // Date check. The requested date must be strictly after the latest operation date. A
        // request on the same instant fails because after() is false for equal dates. The builder
        // is still empty at this point, because any earlier content would already have thrown.
        for (Long parameterId : parameterIdList) {
            QueryParam dateParam = new QueryParam();
            dateParam.getParams().put("parameterId", new Parameter("eq", parameterId));
            dateParam.getOrderMap().put("operationDate", "desc");
            List<OutRentParameterDetailEntity> parameterDetailList = outRentParameterDetailService.queryList(dateParam,false);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Takes the newest detail row, which the descending operationDate order puts first.
            // The requested date is read from dateMap using that row's parameterId.
            OutRentParameterDetailEntity detailEntity = parameterDetailList.get(0);
            if (!dateMap.get(detailEntity.getParameterId()).after(detailEntity.getOperationDate())) {
                OutRentParameterEntity entity = parameterEntityMap.get(detailEntity.getParameterId());
                sb.append("设备[").append(entity.getEquipmentName()).append("]").append(sourceTypeName).append("日期不能小于").append(sdf.format(detailEntity.getOperationDate())).append(",");
                // For 租金计算 the first failing device throws at once with a message that names no
                // device. The other types collect every failing device and throw once after the
                // loop.
                if (RentParameterTypeEnum.租金计算.getCode().equals(sourceType)) {
                    throw new BusinessException(sourceTypeName + "日期不能小于" + sdf.format(detailEntity.getOperationDate()));
                }
            }
        }

        if (sb.length() > 0) {
            // Drops the trailing comma left by the last appended entry.
            sb.delete(sb.length() - 1,sb.length());
            throw new BusinessException(sb.toString());
        }
    }

    /**
     * Checks run before a bill is withdrawn. These are the same pending-bill checks as in
     * checkValidation, with withdrawal messages, but without the device state and date checks.
     * Nothing is written; the first conflict throws.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void checkNoEffectData(List<Long> parameterIdList, Long sourceId, Long contractId) {
        logger.info("进行单据保存前校验，校验参数：parameterIdList{}, sourceId:{}，contractId:{}",JSONObject.toJSONString(parameterIdList),sourceId,contractId);
        // 查询条件
        QueryParam checkQueryParam = new QueryParam();
        checkQueryParam.getParams().put("contractId", new Parameter("eq", contractId));
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        // The bill being withdrawn is left out of the pending-bill search, so it does not conflict
        // with itself.
        if (sourceId != null) {
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        // 查询待审批、已驳回、审批中、待审核、待提交的启用单
        List<OutRentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam,false);
        logger.info("startEntityList:{}", JSONObject.toJSONString(startEntityList));
        if(CollectionUtils.isNotEmpty(startEntityList)) {
            for(OutRentEquipmentStartEntity rentEquipmentStartEntity : startEntityList){
                QueryWrapper<OutRentEquipmentStartSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid",rentEquipmentStartEntity.getId());
                List<OutRentEquipmentStartSubEntity> outRentEquipmentStartSubEntityList = startSubService.list(queryWrapper);
                logger.info("outRentEquipmentStartSubEntityList:{}", JSONObject.toJSONString(outRentEquipmentStartSubEntityList));
                for (OutRentEquipmentStartSubEntity rentEquipmentStartSubEntity : outRentEquipmentStartSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStartSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的启用单，无法撤回单据！");
                    }
                }
            }
        }

        // 查询待审批、已驳回、审批中、待审核、待提交的停用单
        List<OutRentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam,false);
        logger.info(JSONObject.toJSONString(stopEntityList));
        if(CollectionUtils.isNotEmpty(stopEntityList)){
            for(OutRentEquipmentStopEntity rentEquipmentStopEntity : stopEntityList){
                QueryWrapper<OutRentEquipmentStopSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid",rentEquipmentStopEntity.getId());
                List<OutRentEquipmentStopSubEntity> outRentEquipmentStopSubEntityList =stopSubService.list(queryWrapper);
                logger.info("outRentEquipmentStopSubEntityList:{}", JSONObject.toJSONString(outRentEquipmentStopSubEntityList));
                for (OutRentEquipmentStopSubEntity rentEquipmentStopSubEntity : outRentEquipmentStopSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStopSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的停用单，无法撤回单据！");
                    }
                }
            }
        }

        // 查询待审批、已驳回、审批中、待审核、待提交的退场单
        List<OutAppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(appearanceEntityList)){
            for(OutAppearanceEntity appearanceEntity : appearanceEntityList){
                QueryWrapper<OutAppearanceSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid",appearanceEntity.getId());
                List<OutAppearanceSubEntity> appearanceSubEntityList = appearanceSubService.list(queryWrapper);
                logger.info("appearanceSubEntityList:{}", JSONObject.toJSONString(appearanceSubEntityList));
                for (OutAppearanceSubEntity appearanceSubEntity : appearanceSubEntityList) {
                    if (parameterIdList.contains(appearanceSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的退场单，无法撤回单据！");
                    }
                }
            }
        }

        // As in checkValidation, rentalType is added last so that only the rental lookup is
        // narrowed by it, and any match blocks.
        checkQueryParam.getParams().put("rentalType", new Parameter("eq", "1"));
        List<OutRentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(rentalEntityList)) {
            throw new BusinessException("存在未生效的租金计算单，无法撤回单据！");
        }
    }

    /**
     * Gathers, for every device on the contract that is not in 待启用 state, its detail history up to
     * endDate since its last rent calculation, oldest first. Returns null when the contract has no
     * such devices. Throws when a detail row with sourceType 2 is dated on or after endDate, or
     * when no device has any detail up to endDate.
     */
    @Override
    public List<OutRentParameterVO> getRentParameterByContractId(Long contractId, Long sourceId, Date endDate) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId",new Parameter("eq",contractId));
        queryParam.getParams().put("equipmentState", new Parameter("ne", OutRentEquipmentStateEnum.待启用.getCode()));
        List<OutRentParameterEntity> list = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<Long> parameterIdList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        Map<Long,Date> dateMap = new HashMap<>();
        for(Long parameterId : parameterIdList) {
            dateMap.put(parameterId,endDate);
        }
        QueryParam detlParam = new QueryParam();
        detlParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // Rows with sourceType 2 dated on or after endDate block the calculation. The message
        // quotes the newest such date, which comes first because of the descending sort.
        detlParam.getParams().put("sourceType",new Parameter("eq",2));
        detlParam.getParams().put("operationDate",new Parameter("ge",endDate));
        detlParam.getOrderMap().put("operationDate", "desc");
        List<OutRentParameterDetailEntity> pDetailList = outRentParameterDetailService.queryList(detlParam, false);
        if (CollectionUtils.isNotEmpty(pDetailList)) {
            throw new BusinessException("租金计算日期不能小于" + new SimpleDateFormat("yyyy-MM-dd").format(pDetailList.get(0).getOperationDate()));
        }

        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // History up to endDate, sorted newest first by operation date and then by creation time,
        // so same-day rows keep the order they were created in.
        detailParam.getParams().put("operationDate",new Parameter("le",endDate));
        detailParam.getOrderMap().put("operationDate", "desc");
        detailParam.getOrderMap().put("createTime", "desc");
        List<OutRentParameterDetailEntity> parameterDetailList = outRentParameterDetailService.queryList(detailParam, false);
        if (CollectionUtils.isEmpty(parameterDetailList)) {
            throw new BusinessException("租金计算日期不能小于进场日期!");
        }
        // Groups the details per device. Each list keeps the newest-first order of the query.
        Map<Long,List<OutRentParameterDetailEntity>> map = new HashMap<>();
        for (OutRentParameterDetailEntity detailEntity : parameterDetailList) {
            if (map.containsKey(detailEntity.getParameterId())) {
                map.get(detailEntity.getParameterId()).add(detailEntity);
            } else {
                List<OutRentParameterDetailEntity> packList = new ArrayList<>();
                packList.add(detailEntity);
                map.put(detailEntity.getParameterId(),packList);
            }
        }
        for (OutRentParameterEntity entity : list) {
            List<OutRentParameterDetailEntity> detailEntityList = map.get(entity.getId());
            //过滤退场之前的数据和租金计算的数据
            List<OutRentParameterDetailEntity> addDetailList = new ArrayList<>();
            // The walk goes newest first and stops at the first 租金计算 row. If that row's state is
            // 退场, it is left out. Otherwise its date is moved one day later and it is kept as the
            // start point. For example [停用 day 9, 启用 day 5, 租金计算 day 3, 启用 day 1] keeps [停用 day 9,
            // 启用 day 5, 租金计算 day 4].
            if(CollectionUtils.isNotEmpty(detailEntityList)){
                for(OutRentParameterDetailEntity detailEntity : detailEntityList){
                    if(RentParameterTypeEnum.租金计算.getCode().equals(detailEntity.getSourceType())
                            && RentEquipmentStateEnum.退场.getCode().equals(detailEntity.getEquipmentState())){
                        break;
                    }else if(RentParameterTypeEnum.租金计算.getCode().equals(detailEntity.getSourceType())){
                        // The shifted date is set on the loaded detail object itself, so the
                        // mapped result carries day+1 and not the stored date.
                        detailEntity.setOperationDate(calculationDay(detailEntity.getOperationDate(),1));
                        addDetailList.add(detailEntity);
                        break;
                    }
                    addDetailList.add(detailEntity);
                }
            }

            //将过滤后的数据逆序
            List<OutRentParameterDetailEntity> reversedList = new ArrayList<>(addDetailList.size());
            ListIterator<OutRentParameterDetailEntity> listIterator = addDetailList.listIterator(addDetailList.size());
            while (listIterator.hasPrevious()) {
                reversedList.add(listIterator.previous());
            }
            entity.setRentParameterDetailList(reversedList);
        }
        return BeanMapper.mapList(list,OutRentParameterVO.class);
    }

    /**
     * Adds the given number of days with a Gregorian calendar in the default time zone. Month and
     * year rollover come from Calendar.add, so the 31st plus 1 gives the 1st of the next month,
     * and a negative count moves backward.
     */
    private Date calculationDay(Date date, Integer days){
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

}
