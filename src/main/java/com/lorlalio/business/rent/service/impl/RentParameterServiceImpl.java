/*
 * Keeps per-equipment ledger rows for rent contracts in step with the start, stop, exit and
 * rent-calculation documents that act on them. changeParameter writes a document's state and dates
 * onto freshly loaded ledger rows and saves their history detail rows. cancelParameter deletes a
 * document's details and then rebuilds each row from its latest remaining detail. checkValidation
 * and checkValidationSub reject a new document before it is saved, and
 * getRentParameterByContractId assembles each row's detail history up to an end date. The class
 * holds no mutable state of its own, and every read and write goes through the injected mapper and
 * services.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.appearance.bean.AppearanceEntity;
import com.lorlalio.business.appearance.service.IAppearanceService;
import com.lorlalio.business.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.rent.mapper.RentParameterMapper;
import com.lorlalio.business.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.rent.service.IRentEquipmentStopService;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.business.rent.service.IRentParameterService;
import com.lorlalio.business.rent.service.IRentRentalService;
import com.lorlalio.business.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.rent.vo.RentParameterVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "rentParameterService". The list, queryList, removeByIds and
 * saveOrUpdateBatch calls made through super come from BaseServiceImpl and act on
 * RentParameterEntity rows.
 */
@Service("rentParameterService")
public class RentParameterServiceImpl extends BaseServiceImpl<RentParameterMapper, RentParameterEntity> implements IRentParameterService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used both for QueryWrapper selects and for the tenant-scoped custom queries queryNewDate and
     * queryNewDateList.
     */
    @Autowired
    private RentParameterMapper rentParameterMapper;

    /**
     * Detail rows form each ledger row's history and are linked by parameterId. Their
     * operationDate, createTime, sourceType and equipmentState drive the cancel, validation and
     * history logic below.
     */
    @Autowired
    private IRentParameterDetailService rentParameterDetailService;

    /**
     * The start, stop, appearance and rental services are only read, by the pending-document
     * checks in checkValidation and checkValidationSub.
     */
    @Autowired
    private IRentEquipmentStartService startService;

    @Autowired
    private IRentEquipmentStopService stopService;

    @Autowired
    private IAppearanceService appearanceService;

    @Autowired
    private IRentRentalService rentRentalService;

    /**
     * 通过清单根据合同ID和验收ID查询
     *
     * @param contractId
     * @param acceptanceId
     * @return
     */
    @Override
    public RentParameterEntity selectByContractIdOrderTime(Long contractId,Long acceptanceId) {
        // Returns the newest matching row, or null when nothing matches. A null acceptanceId drops
        // that filter, so the newest row for any acceptance under the contract is returned.
        QueryWrapper<RentParameterEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        if(acceptanceId !=null) {
            query.eq("acceptance_id", acceptanceId);
        }
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Only committed or approved rows count, so drafts and rejected rows are never returned.
        query.in("bill_state",new Object[]{BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()});
        // The descending order makes the first element the one with the latest operation_date.
        query.orderByDesc("operation_date");
        List<RentParameterEntity> list = rentParameterMapper.selectList(query);
        if(CollectionUtils.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    @Override
    public CommonResponse<String> selectValidationNewDate(Long contractId, Date myDate,Long id) {
        // Only the first row of queryNewDate is examined, and the tenant id comes from the
        // invocation context. The error wording depends on getNum: above 1 it names the creation
        // date, otherwise the type's own date. Both messages show the row's performDate.
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDate(InvocationInfoProxy.getTenantid(),contractId, myDate);
        // Created per call because SimpleDateFormat is not thread-safe and this Spring service is
        // a shared singleton.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if(CollectionUtils.isNotEmpty(list)){
            EquipmentNewDateVO dateVO = list.get(0);
            if(id==null){
                if(dateVO.getNum().intValue()>1){
                    return CommonResponse.error("日期不能小于"+dateVO.getType()+"单据中的创建日期"+sdf.format(dateVO.getPerformDate()));
                }else {
                    return CommonResponse.error("日期不能小于"+dateVO.getType()+"单据中的"+dateVO.getType()+"日期"+sdf.format(dateVO.getPerformDate()));
                }
            }else {
                // A row whose id equals the caller's id belongs to the document being edited and
                // is not a conflict. With id 5, a row with id 5 gives success and a row with id 7
                // gives an error.
                if(!id.equals(dateVO.getId())){
                    if(dateVO.getNum().intValue()>1){
                        return CommonResponse.error("日期不能小于"+dateVO.getType()+"单据中的创建日期"+sdf.format(dateVO.getPerformDate()));
                    }else {
                        return CommonResponse.error("日期不能小于"+dateVO.getType()+"单据中的"+dateVO.getType()+"日期"+sdf.format(dateVO.getPerformDate()));
                    }
                }
            }

        }
        return CommonResponse.success();
    }

    @Override
    public EquipmentNewDateVO selectAbandonDate(Long contractId, Date myDate) {
        // Runs the same query as selectValidationNewDate but applies no id exclusion and builds no
        // message. It returns the first row, or null.
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDate(InvocationInfoProxy.getTenantid(),contractId, myDate);
        if(CollectionUtils.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    @Override
    public void deleteAcceptanceId(Long acceptanceId) {
        // Collects the ids first and removes them in one call. When nothing matches, removeByIds
        // is never reached, so it never receives an empty id list.
        QueryWrapper<RentParameterEntity> deleteWrapper = new QueryWrapper<>();
        deleteWrapper.eq("acceptance_id",acceptanceId);
        List<RentParameterEntity> entitys = super.list(deleteWrapper);
        if (CollectionUtils.isNotEmpty(entitys)){
            // Passes false as the second argument of the framework's removeByIds.
            super.removeByIds(entitys.stream().map(BaseEntity::getId).collect(Collectors.toList()),false);
        }
    }

    /**
     * 验证比对日期是否合法
     *
     * @param contractId
     * @param myDate
     * @param id
     */
    @Override
    public EquipmentNewDateVO selectValidationNewDateList(Long contractId, Date myDate, Long id) {
        // Applies the same filtering as selectValidationNewDate but hands back the conflicting row
        // itself. A null result means there is no row, or the only candidate is the caller's own
        // document.
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDate(InvocationInfoProxy.getTenantid(),contractId, myDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if(CollectionUtils.isNotEmpty(list)) {
            EquipmentNewDateVO dateVO = list.get(0);
            if (id == null) {
                return dateVO;
            } else {
                if (!id.equals(dateVO.getId())) {
                    return dateVO;
                }
            }
        }
        return null;
    }

    /**
     * 验证比对日期是否合法
     *
     * @param contractId
     */
    @Override
    public EquipmentNewDateVO selectValidationNewDateSub(Long contractId ) {
        // Uses queryNewDateList, which takes no date argument, and returns its first row or null.
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDateList(InvocationInfoProxy.getTenantid(),contractId);
        if(CollectionUtils.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }

    @Override
    public void changeParameter(List<RentParameterEntity> parameterList, String sourceType) {
        // The log call runs before the empty check, so even an empty call resolves sourceType
        // through getEnumByCode.
        logger.info("进入设备台账变更方法，变更类型：{}，变更参数：{}", RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), JSONObject.toJSONString(parameterList));
        if(CollectionUtils.isEmpty(parameterList)){
            return;
        }
        // Maps each id to its incoming entity so the reloaded rows can copy fields from it. If an
        // id appears twice, the later entity wins.
        Map<Long,RentParameterEntity> map = new HashMap<>();
        List<RentParameterDetailEntity> parameterDetailList = new ArrayList<>();
        for(RentParameterEntity entity : parameterList){
            map.put(entity.getId(),entity);
            // Stamps each detail with its owner's id so the detail rows link to the right ledger
            // row. Every entity must carry a non-null detail list.
            for(RentParameterDetailEntity detailEntity : entity.getRentParameterDetailList()){
                detailEntity.setParameterId(entity.getId());
            }
            parameterDetailList.addAll(entity.getRentParameterDetailList());
        }
        QueryParam queryParam = new QueryParam();
        List<Long> parameterIdList = parameterList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        queryParam.getParams().put("id",new Parameter("in",parameterIdList));
        // Reloads the persisted rows so that only the fields set below change and every other
        // column keeps its stored value. Incoming ids with no stored row update nothing, but their
        // details are still saved.
        List<RentParameterEntity> saveList = super.queryList(queryParam,false);
        if(CollectionUtils.isNotEmpty(saveList)){
            for(RentParameterEntity saveEntity : saveList){
                RentParameterEntity entity = map.get(saveEntity.getId());
                // The state is always copied, and then the date that matches the source type is
                // copied.
                saveEntity.setEquipmentState(entity.getEquipmentState());
                if(RentParameterTypeEnum.启用单.getCode().equals(sourceType)){
                    saveEntity.setStartDate(entity.getStartDate());
                    // A null meterRentDate on a start document leaves the stored value untouched.
                    // Start, stop and exit dates are copied even when they are null.
                    if (null != entity.getMeterRentDate()) {
                        saveEntity.setMeterRentDate(entity.getMeterRentDate());
                    }
                }else if(RentParameterTypeEnum.停用单.getCode().equals(sourceType)){
                    saveEntity.setStopDate(entity.getStopDate());
                }else if(RentParameterTypeEnum.退场单.getCode().equals(sourceType)){
                    saveEntity.setOutDate(entity.getOutDate());
                }else if(RentParameterTypeEnum.租金计算.getCode().equals(sourceType)){
                    if(RentEquipmentStateEnum.启用.getCode().equals(saveEntity.getEquipmentState())){
                        saveEntity.setStartDate(entity.getOperationDate());
                    }else if(RentEquipmentStateEnum.停用.getCode().equals(saveEntity.getEquipmentState())){
                        saveEntity.setStopDate(entity.getOperationDate());
                    }else if(RentEquipmentStateEnum.退场.getCode().equals(saveEntity.getEquipmentState())){
                        saveEntity.setOutDate(entity.getOperationDate());
                    }
                }
                // This runs after the branch, so the rent-calculation case still reads the
                // incoming entity's operationDate and not this timestamp.
                saveEntity.setOperationDate(new Date());
            }
            super.saveOrUpdateBatch(saveList);
        }
        // Details are saved even when no ledger row was found, which uses the parameterId values
        // stamped above.
        if(CollectionUtils.isNotEmpty(parameterDetailList)){
            rentParameterDetailService.saveOrUpdateBatch(parameterDetailList);
        }
    }

    @Override
    public void cancelParameter(List<Long> parameterIdList, String sourceType, Long sourceId) {
        logger.info("进入设备台账撤回方法，撤销类型：{}，撤销单据id：{}，撤销参数：{}", RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, JSONObject.toJSONString(parameterIdList));
        // The source document's details must be deleted first, so the query below sees only the
        // history left behind. Reversing the order would restore the very state being cancelled.
        rentParameterDetailService.delParameterDetail(sourceId,sourceType);

        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("parameterId",new Parameter("in",parameterIdList));
        // Sorting by operationDate and then createTime, both descending, puts the latest detail
        // first. The LinkedHashMap keeps only the first detail per parameter. For details dated
        // day 1 and day 5, the day-5 one is kept, and details on the same date are ordered by the
        // later createTime.
        detailParam.getOrderMap().put("operationDate","desc");
        detailParam.getOrderMap().put("createTime","desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(detailParam,false);
        Map<Long,RentParameterDetailEntity> map = new LinkedHashMap<>();
        for(RentParameterDetailEntity detailEntity : parameterDetailList){
            if(!map.containsKey(detailEntity.getParameterId())){
                map.put(detailEntity.getParameterId(),detailEntity);
            }
        }

        QueryParam saveParam = new QueryParam();
        saveParam.getParams().put("id",new Parameter("in",parameterIdList));
        List<RentParameterEntity> saveList = super.queryList(saveParam,false);
        // Each listed parameter must still have at least one detail after the deletion. Its latest
        // detail supplies the state and the single matching date, while the other date fields keep
        // their current values.
        for(RentParameterEntity saveEntity : saveList){
            RentParameterDetailEntity detailEntity = map.get(saveEntity.getId());
            saveEntity.setEquipmentState(detailEntity.getEquipmentState());
            if(RentEquipmentStateEnum.启用.getCode().equals(detailEntity.getEquipmentState())){
                saveEntity.setStartDate(detailEntity.getOperationDate());
            }else if(RentEquipmentStateEnum.停用.getCode().equals(detailEntity.getEquipmentState())){
                saveEntity.setStopDate(detailEntity.getOperationDate());
            }else if(RentEquipmentStateEnum.退场.getCode().equals(detailEntity.getEquipmentState())){
                saveEntity.setOutDate(detailEntity.getOperationDate());
            }
            saveEntity.setOperationDate(new Date());
        }
        super.saveOrUpdateBatch(saveList);
    }

    @Override
    public void checkValidation(List<Long> parameterIdList, String sourceType, Long sourceId, Long contractId, Date myDate) {
        // Checks run in a fixed order, each throwing BusinessException on failure: devices already
        // in the target state, then unfinished documents on the contract, then document date
        // against each device's latest detail.
        logger.info("进行单据保存前校验，校验参数：parameterIdList：{}，sourceType：{}，sourceTypeName:{}，sourceId:{}，contractId:{}，myDate：{}",
            JSONObject.toJSONString(parameterIdList), sourceType, RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, contractId, myDate);
        // With no parameter ids, nothing is checked, not even the unfinished-document checks.
        if(CollectionUtils.isEmpty(parameterIdList)){
            return;
        }
        // Used only in messages. Any source code other than the four listed leaves it empty.
        String sourceTypeName = "";
        if(RentParameterTypeEnum.启用单.getCode().equals(sourceType)){
            sourceTypeName = "启用";
        }else if(RentParameterTypeEnum.停用单.getCode().equals(sourceType)){
            sourceTypeName = "停用";
        }else if(RentParameterTypeEnum.退场单.getCode().equals(sourceType)){
            sourceTypeName = "退场";
        }else if(RentParameterTypeEnum.租金计算.getCode().equals(sourceType)){
            sourceTypeName = "租金计算";
        }

        QueryParam parameterParam = new QueryParam();
        parameterParam.getParams().put("id",new Parameter("in",parameterIdList));
        List<RentParameterEntity> parameterEntityList = super.queryList(parameterParam,false);
        Map<Long,RentParameterEntity> parameterEntityMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for(RentParameterEntity entity : parameterEntityList){
            parameterEntityMap.put(entity.getId(),entity);
            // Only a 启用单 on started equipment or a 停用单 on stopped equipment is rejected here; exit
            // and rent-calculation documents pass this stage. With started devices A and B, a 启用单
            // fails with 设备[A]、设备[B]已启用，无法新增单据.
            if((RentParameterTypeEnum.启用单.getCode().equals(sourceType) && RentEquipmentStateEnum.启用.getCode().equals(entity.getEquipmentState()))
                ||(RentParameterTypeEnum.停用单.getCode().equals(sourceType) && RentEquipmentStateEnum.停用.getCode().equals(entity.getEquipmentState()))){
                sb.append("设备[").append(entity.getEquipmentName()).append("]").append("、");
            }
        }
        if(sb.length()>0){
            // Drops the trailing 、 before the suffix is appended.
            sb.delete(sb.length()-1,sb.length());
            sb.append("已").append(sourceTypeName).append("，无法新增单据");
            throw new BusinessException(sb.toString());
        }

        //校验是否存在未生效的单据
        QueryParam checkQueryParam = new QueryParam();
        // One filter, on contract id, the four unfinished bill states and optionally the excluded
        // id, is reused against all four document services. It therefore relies on their entities
        // sharing these field names.
        checkQueryParam.getParams().put("contractId", new Parameter("eq",contractId));
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(
                        BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),//未提交
                        BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),//审批中（有人审）
                        BillStateEnum.UNAPPROVED.getBillStateCode(),//审批不通过
                        BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()//审批中（无人审）
                ))
        );
        // Excluding sourceId keeps an edited document from blocking its own save. When sourceId is
        // null, every unfinished document counts.
        if(sourceId != null){
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        List<RentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(startEntityList)){
            throw new BusinessException("存在未生效的启用单，无法新增单据！");
        }
        List<RentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(stopEntityList)){
            throw new BusinessException("存在未生效的停用单，无法新增单据！");
        }
        List<AppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(appearanceEntityList)){
            throw new BusinessException("存在未生效的退场单，无法新增单据！");
        }
        // Added last because the same parameter map is reused. It narrows only the rental query to
        // rentalType "1" and leaves the three earlier queries as they were.
        checkQueryParam.getParams().put("rentalType", new Parameter("eq","1"));
        List<RentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(rentalEntityList)){
            throw new BusinessException("存在未生效的租金计算单，无法新增单据！");
        }
        //判断单据日期是否大于设备的上一次单据日期，添加单据日期小于单据日期的错误提示。
        QueryParam dateParam = new QueryParam();
        // Takes the latest detail per parameter, ordered as in cancelParameter. The builder is
        // empty here, since a non-empty one already threw above.
        dateParam.getParams().put("parameterId",new Parameter("in",parameterIdList));
        dateParam.getOrderMap().put("operationDate","desc");
        dateParam.getOrderMap().put("createTime","desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(dateParam,false);
        Map<Long,RentParameterDetailEntity> map = new LinkedHashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for(RentParameterDetailEntity detailEntity : parameterDetailList){
            if(!map.containsKey(detailEntity.getParameterId())){
                map.put(detailEntity.getParameterId(),detailEntity);
                // myDate must be strictly after the latest detail's operationDate, so an equal
                // date is rejected. myDate must be non-null whenever a latest detail has a date.
                if(null != detailEntity.getOperationDate() && !myDate.after(detailEntity.getOperationDate())){
                    RentParameterEntity entity = parameterEntityMap.get(detailEntity.getParameterId());
                    sb.append("设备[").append(entity.getEquipmentName()).append("]").append(sourceTypeName).append("日期不能小于").append(sdf.format(detailEntity.getOperationDate())).append(",");
                    // A rent calculation fails at its first conflict with a message that has no
                    // device name. Other source types collect every conflicting device first.
                    if(RentParameterTypeEnum.租金计算.getCode().equals(sourceType)){
                        throw new BusinessException(sourceTypeName+"日期不能小于"+sdf.format(detailEntity.getOperationDate()));
                    }
                }
            }
        }

        if(sb.length()>0){
            // Drops the trailing comma from the collected messages.
            sb.delete(sb.length()-1,sb.length());
            throw new BusinessException(sb.toString());
        }

    }

    @Override
    public void checkValidationSub(List<Long> parameterIdList, Map<Long,Date> detailMap, String sourceType, Long sourceId, Long contractId, Date myDate) {
        // Works like checkValidation, except that the date check reads a per-parameter date from
        // detailMap, which must be non-null.
        logger.info("进行单据保存前校验，校验参数：parameterIdList：{}，sourceType：{}，sourceTypeName:{}，sourceId:{}，contractId:{}，myDate：{}",
                JSONObject.toJSONString(parameterIdList), sourceType, RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, contractId, myDate);
        if(CollectionUtils.isEmpty(parameterIdList)){
            return;
        }
        String sourceTypeName = "";
        if(RentParameterTypeEnum.启用单.getCode().equals(sourceType)){
            sourceTypeName = "启用";
        }else if(RentParameterTypeEnum.停用单.getCode().equals(sourceType)){
            sourceTypeName = "停用";
        }else if(RentParameterTypeEnum.退场单.getCode().equals(sourceType)){
            sourceTypeName = "退场";
        }else if(RentParameterTypeEnum.租金计算.getCode().equals(sourceType)){
            sourceTypeName = "租金计算";
        }

        QueryParam parameterParam = new QueryParam();
        parameterParam.getParams().put("id",new Parameter("in",parameterIdList));
        List<RentParameterEntity> parameterEntityList = super.queryList(parameterParam,false);
        Map<Long,RentParameterEntity> parameterEntityMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for(RentParameterEntity entity : parameterEntityList){
            parameterEntityMap.put(entity.getId(),entity);
            // Same rule as checkValidation: only a start on started equipment or a stop on stopped
            // equipment is rejected.
            if((RentParameterTypeEnum.启用单.getCode().equals(sourceType) && RentEquipmentStateEnum.启用.getCode().equals(entity.getEquipmentState()))
                    ||(RentParameterTypeEnum.停用单.getCode().equals(sourceType) && RentEquipmentStateEnum.停用.getCode().equals(entity.getEquipmentState()))){
                sb.append("设备[").append(entity.getEquipmentName()).append("]").append("、");
            }
        }
        if(sb.length()>0){
            sb.delete(sb.length()-1,sb.length());
            sb.append("已").append(sourceTypeName).append("，无法新增单据");
            throw new BusinessException(sb.toString());
        }

        //校验是否存在未生效的单据
        QueryParam checkQueryParam = new QueryParam();
        // Same unfinished-document filter as in checkValidation, reused across the four document
        // services.
        checkQueryParam.getParams().put("contractId", new Parameter("eq",contractId));
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(
                        BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),//未提交
                        BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),//审批中（有人审）
                        BillStateEnum.UNAPPROVED.getBillStateCode(),//审批不通过
                        BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()//审批中（无人审）
                ))
        );
        if(sourceId != null){
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        List<RentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(startEntityList)){
            throw new BusinessException("存在未生效的启用单，无法新增单据！");
        }
        List<RentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(stopEntityList)){
            throw new BusinessException("存在未生效的停用单，无法新增单据！");
        }
        List<AppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(appearanceEntityList)){
            throw new BusinessException("存在未生效的退场单，无法新增单据！");
        }
        // Narrows only the rental query, because it is added after the other three queries have
        // run.
        checkQueryParam.getParams().put("rentalType", new Parameter("eq","1"));
        List<RentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam,false);
        if(CollectionUtils.isNotEmpty(rentalEntityList)){
            throw new BusinessException("存在未生效的租金计算单，无法新增单据！");
        }
        //判断单据日期是否大于设备的上一次单据日期，添加单据日期小于单据日期的错误提示。
        QueryParam dateParam = new QueryParam();
        // Latest detail per parameter, as in checkValidation. The builder is empty at this point.
        dateParam.getParams().put("parameterId",new Parameter("in",parameterIdList));
        dateParam.getOrderMap().put("operationDate","desc");
        dateParam.getOrderMap().put("createTime","desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(dateParam,false);
        Map<Long,RentParameterDetailEntity> map = new LinkedHashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for(RentParameterDetailEntity detailEntity : parameterDetailList){
            if(!map.containsKey(detailEntity.getParameterId())){
                map.put(detailEntity.getParameterId(),detailEntity);
                // A per-parameter date from detailMap replaces myDate for that parameter only. A
                // parameter with no entry of its own is compared against the original argument.
                Date checkDate = myDate;
                if(detailMap.containsKey(detailEntity.getParameterId()) && null != detailMap.get(detailEntity.getParameterId())){
                    checkDate = detailMap.get(detailEntity.getParameterId());
                }
                // Strictly after is required, so the same day as the latest detail is rejected.
                // Details without an operationDate are skipped.
                if(null != detailEntity.getOperationDate() && !checkDate.after(detailEntity.getOperationDate())){
                    // The equipment name comes from the ledger rows loaded at the start of the
                    // method.
                    RentParameterEntity entity = parameterEntityMap.get(detailEntity.getParameterId());
                    sb.append("设备[").append(entity.getEquipmentName()).append("]").append(sourceTypeName).append("日期不能小于").append(sdf.format(detailEntity.getOperationDate())).append(",");
                    if(RentParameterTypeEnum.租金计算.getCode().equals(sourceType)){
                        throw new BusinessException(sourceTypeName+"日期不能小于"+sdf.format(detailEntity.getOperationDate()));
                    }
                }
            }
        }

        if(sb.length()>0){
            // Drops the trailing comma before throwing.
            sb.delete(sb.length()-1,sb.length());
            throw new BusinessException(sb.toString());
        }
    }

    /**
     * 获取租金合同设备台账详情
     * @param contractId
     * @param sourceId
     * @return
     */
    @Override
    public List<RentParameterVO> getRentParameterByContractId(Long contractId, Long sourceId,Date endDate) {
        // Covers every ledger row on the contract except those in state 待启用. It returns null, not
        // an empty list, when there are none.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId",new Parameter("eq",contractId));
        queryParam.getParams().put("equipmentState",new Parameter("ne",RentEquipmentStateEnum.待启用.getCode()));
        List<RentParameterEntity> list = super.queryList(queryParam,false);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        List<Long> parameterIdList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        //租金计算时，查询租金计算后的台账
        QueryParam detlParam = new QueryParam();
        detlParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // Any detail whose sourceType is 2 and whose date is on or after endDate blocks the call.
        // The first such detail, the latest by the sort order, supplies the date shown in the
        // message.
        detlParam.getParams().put("sourceType", new Parameter("eq", 2));
        detlParam.getParams().put("operationDate", new Parameter("ge",endDate));
        detlParam.getOrderMap().put("operationDate","desc");
        detlParam.getOrderMap().put("createTime","desc");
        List<RentParameterDetailEntity> pDetailList = rentParameterDetailService.queryList(detlParam,false);
        if(CollectionUtils.isNotEmpty(pDetailList)){
            throw new BusinessException("租金计算日期不能小于"+new SimpleDateFormat("yyyy-MM-dd").format(pDetailList.get(0).getOperationDate()));
        }

        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // Details on or after endDate are excluded. If none remain for any parameter, the method
        // throws.
        detailParam.getParams().put("operationDate", new Parameter("le",endDate));
        detailParam.getOrderMap().put("operationDate","desc");
        detailParam.getOrderMap().put("createTime","desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(detailParam,false);
        if(CollectionUtils.isEmpty(parameterDetailList)){
            throw new BusinessException("租金计算日期不能小于进场日期!");
        }
        // Groups the details by parameter. Each group keeps the descending order of the query
        // because details are appended as they are read.
        Map<Long,List<RentParameterDetailEntity>> map = new HashMap<>();
        for(RentParameterDetailEntity detailEntity : parameterDetailList){

            if(map.containsKey(detailEntity.getParameterId())){
                map.get(detailEntity.getParameterId()).add(detailEntity);
            }else {
                List<RentParameterDetailEntity> packList = new ArrayList<>();
                packList.add(detailEntity);
                map.put(detailEntity.getParameterId(),packList);
            }
        }
        for(RentParameterEntity entity : list){
            List<RentParameterDetailEntity> detailEntityList = map.get(entity.getId());
            List<RentParameterDetailEntity> addDetailList = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(detailEntityList)) {
                // Walking newest to oldest, details are kept up to and including the first
                // rent-calculation detail, whose date moves forward one day; older ones are
                // dropped. For example, [stop on day 20, rent calc on day 10, start on day 1]
                // becomes [day 11, day 20] after the sort below.
                for (RentParameterDetailEntity detailEntity : detailEntityList) {
                    if (RentParameterTypeEnum.租金计算.getCode().equals(detailEntity.getSourceType())) {
                        // This changes only the loaded detail object, and this method saves
                        // nothing back.
                        detailEntity.setOperationDate(calculationDay(detailEntity.getOperationDate(), 1));
                        addDetailList.add(detailEntity);
                        break;
                    } else {
                        addDetailList.add(detailEntity);
                    }
                }
            }
            // Ascending order, so the oldest kept detail comes first. A parameter with no details
            // gets an empty list.
            addDetailList.sort(Comparator.comparing(RentParameterDetailEntity::getOperationDate));
            entity.setRentParameterDetailList(addDetailList);
        }
        // The history attached to each entity is carried into the returned VOs by BeanMapper.
        return BeanMapper.mapList(list,RentParameterVO.class);
    }
    // date 加 days 天
    private Date calculationDay(Date date, Integer days) {
        // Calendar.DATE arithmetic rolls over month and year ends, so the last day of a month plus
        // one gives the first day of the next. A negative days value moves the date back.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
