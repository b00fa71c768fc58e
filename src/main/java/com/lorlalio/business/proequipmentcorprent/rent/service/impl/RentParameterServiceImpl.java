/*
 * Maintains equipment ledger rows (RentParameterEntity) and their per-ledger detail history
 * (RentParameterDetailEntity) as start, stop, exit and rent-calculation bills change them.
 * checkValidation, checkValidationSub and checkNoEffectData only read. They throw
 * BusinessException when a ledger is already in the requested state, when another
 * not-yet-effective bill on the same contract references the ledgers, or when the bill date does
 * not move past a ledger's newest detail. changeParameter copies state and dates onto the stored
 * ledgers and saves the incoming details, which later feed the date checks, cancelParameter and
 * getRentParameterByContractId. cancelParameter deletes one bill's details first, then rebuilds
 * each ledger from its newest remaining detail.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceEntity;
import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceSubEntity;
import com.lorlalio.business.proequipmentcorprent.appearance.service.IAppearanceService;
import com.lorlalio.business.proequipmentcorprent.appearance.service.IAppearanceSubService;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentParameterMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartSubService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStopService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStopSubService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterDetailService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentParameterVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 设备台账参数Service实现类
 *
 */
@Service("rentParameterService")
public class RentParameterServiceImpl extends BaseServiceImpl<RentParameterMapper, RentParameterEntity> implements IRentParameterService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used for the custom queries queryNewDate and queryNewDateList, which take the tenant id from
     * InvocationInfoProxy together with the contract id.
     */
    @Autowired
    private RentParameterMapper rentParameterMapper;

    /**
     * Holds the detail history, linked to ledgers by parameterId. changeParameter writes it,
     * cancelParameter deletes from it, and the date checks and getRentParameterByContractId read
     * it in descending operationDate order.
     */
    @Autowired
    private IRentParameterDetailService rentParameterDetailService;

    /**
     * The start, stop and appearance services and their line services are queried only by the
     * check methods. Header bills are found through the shared contract and bill-state filter, and
     * their lines are then loaded by pid.
     */
    @Autowired
    private IRentEquipmentStartService startService;

    @Autowired
    private IRentEquipmentStartSubService startSubService;

    @Autowired
    private IRentEquipmentStopService stopService;

    @Autowired
    private IRentEquipmentStopSubService stopSubService;

    @Autowired
    private IAppearanceService appearanceService;

    @Autowired
    private IAppearanceSubService appearanceSubService;

    /**
     * Queried only for rental bills with rentalType "1" on the same contract. Any such bill
     * blocks, whatever ledgers it covers.
     */
    @Autowired
    private IRentRentalService rentRentalService;

    /**
     * Returns the newest non-deleted ledger row of a contract whose bill is committed or passed.
     * When acceptanceId is non-null, the match is narrowed to that acceptance. Returns null when
     * nothing matches.
     */
    @Override
    public RentParameterEntity selectByContractIdOrderTime(Long contractId, Long acceptanceId) {
        QueryWrapper<RentParameterEntity> query = new QueryWrapper();
        query.eq("contract_id", contractId);
        if (acceptanceId != null) {
            query.eq("acceptance_id", acceptanceId);
        }
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Rows in any other bill state, such as uncommitted or under approval, are ignored here.
        query.in("bill_state", new Object[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()});
        // The rows come back newest first, so index 0 is the row with the latest operation_date.
        query.orderByDesc("operation_date");
        List<RentParameterEntity> list = rentParameterMapper.selectList(query);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }

        return null;
    }

    /**
     * Checks only the first row of queryNewDate. A new bill (id null) fails whenever any row
     * exists. An existing bill fails only when that first row belongs to another bill, so id 7
     * against a first row with id 7 succeeds and against id 9 fails. When the first row is the
     * caller's own bill, later rows are not examined.
     */
    @Override
    public CommonResponse<String> selectValidationNewDate(Long contractId, Date myDate, Long id) {
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDate(InvocationInfoProxy.getTenantid(), contractId, myDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (CollectionUtils.isNotEmpty(list)) {
            EquipmentNewDateVO dateVO = list.get(0);
            if (id == null) {
                // num above 1 selects the message that cites the document's creation date.
                // Otherwise the message repeats the type as the date label. The date is formatted
                // as yyyy-MM-dd in both cases.
                if (dateVO.getNum() > 1) {
                    return CommonResponse.error("日期不能小于" + dateVO.getType() + "单据中的创建日期" + sdf.format(dateVO.getPerformDate()));
                }
                return CommonResponse.error("日期不能小于" + dateVO.getType() + "单据中的" + dateVO.getType() + "日期" + sdf.format(dateVO.getPerformDate()));
            } else if (!id.equals(dateVO.getId())) {
                if (dateVO.getNum() > 1) {
                    return CommonResponse.error("日期不能小于" + dateVO.getType() + "单据中的创建日期" + sdf.format(dateVO.getPerformDate()));
                }
                return CommonResponse.error("日期不能小于" + dateVO.getType() + "单据中的" + dateVO.getType() + "日期" + sdf.format(dateVO.getPerformDate()));
            }
        }
        return CommonResponse.success();
    }

    /**
     * Same query as selectValidationNewDate, but it returns the first row itself with no id
     * filtering, or null when the query finds nothing.
     */
    @Override
    public EquipmentNewDateVO selectAbandonDate(Long contractId, Date myDate) {
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDate(InvocationInfoProxy.getTenantid(), contractId, myDate);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void deleteAcceptanceId(Long acceptanceId) {
        QueryWrapper<RentParameterEntity> deleteWrapper = new QueryWrapper<>();
        deleteWrapper.eq("acceptance_id", acceptanceId);
        List<RentParameterEntity> entitys = super.list(deleteWrapper);
        if (CollectionUtils.isNotEmpty(entitys)) {
            super.removeByIds(entitys.stream().map(RentParameterEntity::getId).collect(Collectors.toList()), false);
        }
    }

    @Override
    public EquipmentNewDateVO selectValidationNewDateList(Long contractId, Date myDate, Long id) {
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDate(InvocationInfoProxy.getTenantid(), contractId, myDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (CollectionUtils.isNotEmpty(list)) {
            EquipmentNewDateVO dateVO = list.get(0);
            if (id == null) {
                return dateVO;
            } else if (!id.equals(dateVO.getId())) {
                return dateVO;
            }
        }
        return null;
    }

    /**
     * Uses queryNewDateList, which takes no date, and returns its first row or null.
     */
    @Override
    public EquipmentNewDateVO selectValidationNewDateSub(Long contractId) {
        List<EquipmentNewDateVO> list = rentParameterMapper.queryNewDateList(InvocationInfoProxy.getTenantid(), contractId);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 设备台账参数变更(启用、停用、退场、租金计算)
     *
     * @param parameterList 台账参数变更
     * @param sourceType    来源单据类型
     */
    @Override
    public void changeParameter(List<RentParameterEntity> parameterList, String sourceType) {
        // The description lookup runs before the empty check, so it is evaluated even when
        // parameterList is empty.
        logger.info("进入设备台账变更方法，变更类型：{}，变更参数：{}", RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), JSONObject.toJSONString(parameterList));
        // An empty or null list writes nothing, neither ledgers nor details.
        if (CollectionUtils.isEmpty(parameterList)) {
            return;
        }

        // 参数传递的对应
        Map<Long, RentParameterEntity> map = new HashMap<>();
        List<RentParameterDetailEntity> parameterDetailList = new ArrayList<>();
        for (RentParameterEntity entity : parameterList) {
            map.put(entity.getId(), entity);
            for (RentParameterDetailEntity detailEntity : entity.getRentParameterDetailList()) {
                // Stamps each detail with its ledger id so the saved history links back to the
                // ledger. Every entity must carry a non-null detail list, because the loop
                // iterates it directly.
                detailEntity.setParameterId(entity.getId());
            }
            parameterDetailList.addAll(entity.getRentParameterDetailList());
        }

        // 查询设备台账
        QueryParam queryParam = new QueryParam();
        List<Long> parameterIdList = parameterList.stream().map(RentParameterEntity::getId).collect(Collectors.toList());
        queryParam.getParams().put("id", new Parameter("in", parameterIdList));
        // Stored rows are reloaded so that only state and dates come from the input, and all other
        // persisted columns are kept. Incoming ids with no stored row are dropped from the ledger
        // update, but their details are still saved below.
        List<RentParameterEntity> saveList = super.queryList(queryParam, false);

        if (CollectionUtils.isNotEmpty(saveList)) {
            for (RentParameterEntity saveEntity : saveList) {
                // Never null here, because every reloaded row was selected by an id taken from the
                // same input list.
                RentParameterEntity entity = map.get(saveEntity.getId());
                // The equipment state is copied for every source type, including unknown ones,
                // which change only state and operationDate.
                saveEntity.setEquipmentState(entity.getEquipmentState());
                if (RentParameterTypeEnum.启用单.getCode().equals(sourceType)) {
                    saveEntity.setStartDate(entity.getStartDate());
                    // A null meterRentDate leaves the stored value untouched, unlike startDate,
                    // which is overwritten even with null.
                    if (null != entity.getMeterRentDate()) {
                        saveEntity.setMeterRentDate(entity.getMeterRentDate());
                    }
                } else if (RentParameterTypeEnum.停用单.getCode().equals(sourceType)) {
                    saveEntity.setStopDate(entity.getStopDate());
                } else if (RentParameterTypeEnum.退场单.getCode().equals(sourceType)) {
                    saveEntity.setOutDate(entity.getOutDate());
                }else if (RentParameterTypeEnum.租金计算.getCode().equals(sourceType)){
                    // The branch is chosen by the state just copied, and the incoming
                    // operationDate fills the matching column. For example, state 停用 sets
                    // stopDate. Any other state fills no date.
                    if (RentEquipmentStateEnum.启用.getCode().equals(saveEntity.getEquipmentState())) {
                        saveEntity.setStartDate(entity.getOperationDate());
                    } else if (RentEquipmentStateEnum.停用.getCode().equals(saveEntity.getEquipmentState())) {
                        saveEntity.setStopDate(entity.getOperationDate());
                    } else if (RentEquipmentStateEnum.退场.getCode().equals(saveEntity.getEquipmentState())) {
                        saveEntity.setOutDate(entity.getOperationDate());
                    }
                }
                // Runs after the branches above, so rent calculation reads the incoming entity's
                // operationDate before the stored one is replaced with the current time.
                saveEntity.setOperationDate(new Date());
            }

            logger.info("插入数据------" + JSONObject.toJSONString(saveList));
            super.saveOrUpdateBatch(saveList);
        }

        // Details are saved independently of the ledger batch. They still go in when no ledger row
        // matched.
        if (CollectionUtils.isNotEmpty(parameterDetailList)) {
            rentParameterDetailService.saveOrUpdateBatch(parameterDetailList);
        }
    }

    /**
     * 设备台账参数撤回(启用、停用、退场)
     * 取数台账参数详情倒序排列
     *
     * @param parameterIdList 台账id
     * @param sourceType      来源单据类型
     * @param sourceId        来源单据id
     */
    @Override
    public void cancelParameter(List<Long> parameterIdList, String sourceType, Long sourceId) {
        logger.info("进入设备台账撤回方法，撤销类型：{}，撤销单据id：{}，撤销参数：{}", RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, JSONObject.toJSONString(parameterIdList));
        // 先删除台账参数详情
        rentParameterDetailService.delParameterDetail(sourceId, sourceType);

        // 查询台账参数详情
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // Descending order puts each ledger's newest detail first, and the loop below keeps only
        // that first one.
        detailParam.getOrderMap().put("operationDate", "desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(detailParam, false);
        // 每个台账只取最新的一条详情
        Map<Long, RentParameterDetailEntity> map = new LinkedHashMap<>();
        for (RentParameterDetailEntity detailEntity : parameterDetailList) {
            if (!map.containsKey(detailEntity.getParameterId())) {
                map.put(detailEntity.getParameterId(), detailEntity);
            }
        }

        // 查询设备台账
        QueryParam saveParam = new QueryParam();
        saveParam.getParams().put("id", new Parameter("in", parameterIdList));
        // The input list is not checked for emptiness, so the in filter receives whatever list is
        // passed.
        List<RentParameterEntity> saveList = super.queryList(saveParam, false);

        for (RentParameterEntity saveEntity : saveList) {
            // Each ledger must keep at least one detail after the deletion. Otherwise this lookup
            // yields null and the next line throws.
            RentParameterDetailEntity detailEntity = map.get(saveEntity.getId());
            saveEntity.setEquipmentState(detailEntity.getEquipmentState());
            // Restoring to 启用 takes startDate from the detail. It clears stopDate when a 停用单 is
            // undone and outDate when a 退场单 is undone. For example, undoing a stop whose previous
            // detail was 启用 gives state 启用, the old start date and a null stopDate.
            if (RentEquipmentStateEnum.启用.getCode().equals(detailEntity.getEquipmentState())) {
                saveEntity.setStartDate(detailEntity.getOperationDate());

                if (RentParameterTypeEnum.停用单.getCode().equals(sourceType)) {
                    saveEntity.setStopDate(null);
                }

                if (RentParameterTypeEnum.退场单.getCode().equals(sourceType)) {
                    saveEntity.setOutDate(null);
                }

            } else if (RentEquipmentStateEnum.停用.getCode().equals(detailEntity.getEquipmentState())) {
                saveEntity.setStopDate(detailEntity.getOperationDate());

                if (RentParameterTypeEnum.启用单.getCode().equals(sourceType)) {
                    saveEntity.setStartDate(null);
                }

                if (RentParameterTypeEnum.退场单.getCode().equals(sourceType)) {
                    saveEntity.setOutDate(null);
                }
            } else if (RentEquipmentStateEnum.退场.getCode().equals(detailEntity.getEquipmentState())) {
                saveEntity.setOutDate(detailEntity.getOperationDate());
            }

            // The ledger's operationDate becomes the current time, not the restored detail's date.
            saveEntity.setOperationDate(new Date());
        }

        super.saveOrUpdateBatch(saveList);
    }

    /**
     * 保存参数时校验（启用、停用、退场、外租计算单）
     * @param parameterIdList
     * @param sourceType
     * @param sourceId
     * @param contractId
     * @param myDate
     */
    @Override
    public void checkValidation(List<Long> parameterIdList, String sourceType, Long sourceId, Long contractId, Date myDate) {
        logger.info("进行单据保存前校验，校验参数：parameterIdList：{}，sourceType：{}，sourceTypeName:{}，sourceId:{}，contractId:{}，myDate：{}", JSONObject.toJSONString(parameterIdList), sourceType, RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, contractId, myDate);
        // An empty or null id list passes without any query.
        if (CollectionUtils.isEmpty(parameterIdList)) {
            return;
        }
        // The name is used only in messages. It stays empty for an unrecognised sourceType, which
        // still runs stages 2 and 3.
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

        // 1.校验台账是否有启用、停用状态
        QueryParam parameterParam = new QueryParam();
        parameterParam.getParams().put("id", new Parameter("in", parameterIdList));
        List<RentParameterEntity> parameterEntityList = super.queryList(parameterParam, false);
        Map<Long, RentParameterEntity> parameterEntityMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for (RentParameterEntity entity : parameterEntityList) {
            parameterEntityMap.put(entity.getId(), entity);
            // Only two conflicts are caught here: a 启用单 for ledgers already 启用 and a 停用单 for
            // ledgers already 停用. Exit and rent-calculation bills skip this stage. All matching
            // devices are collected so one exception lists them all.
            if ((RentParameterTypeEnum.启用单.getCode().equals(sourceType) && RentEquipmentStateEnum.启用.getCode().equals(entity.getEquipmentState())) || (RentParameterTypeEnum.停用单.getCode().equals(sourceType) && RentEquipmentStateEnum.停用.getCode().equals(entity.getEquipmentState()))) {
                sb.append("设备[").append(entity.getEquipmentName()).append("]、");
            }
        }
        if (sb.length() > 0) {
            // Drops the single trailing "、" separator. Two matches A and B yield 设备[A]、设备[B]
            // followed by the suffix.
            sb.delete(sb.length() - 1, sb.length());
            sb.append("已").append(sourceTypeName).append("，无法新增单据");
            throw new BusinessException(sb.toString());
        }

        // 查询同合同下未生效单据的条件
        QueryParam checkQueryParam = new QueryParam();
        checkQueryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // These four bill states count as not yet in effect. Passing sourceId adds an id-not-equal
        // filter so a bill being edited does not block itself. The same filter object, including
        // that id exclusion, is applied to every table queried below.
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        if (sourceId != null) {
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        // 2.校验不能存在未生效的启用单、停用单、退场单
        // 2.1.查询启用单
        List<RentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(startEntityList)) {
            for (RentEquipmentStartEntity rentEquipmentStartEntity : startEntityList) {
                QueryWrapper<RentEquipmentStartSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", rentEquipmentStartEntity.getId());
                List<RentEquipmentStartSubEntity> rentEquipmentStartSubEntityList = startSubService.list(queryWrapper);
                logger.info("rentEquipmentStartSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStartSubEntityList));
                for (RentEquipmentStartSubEntity rentEquipmentStartSubEntity : rentEquipmentStartSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStartSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的启用单，无法新增单据！");
                    }
                }
            }
        }

        // 2.2.查询停用单
        List<RentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(stopEntityList)) {
            for (RentEquipmentStopEntity rentEquipmentStopEntity : stopEntityList) {
                QueryWrapper<RentEquipmentStopSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", rentEquipmentStopEntity.getId());
                List<RentEquipmentStopSubEntity> rentEquipmentStopSubEntityList = stopSubService.list(queryWrapper);
                logger.info("rentEquipmentStopSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStopSubEntityList));
                for (RentEquipmentStopSubEntity rentEquipmentStopSubEntity : rentEquipmentStopSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStopSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的停用单，无法新增单据！");
                    }
                }
            }
        }


        // 2.3.查询退场单
        List<AppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(appearanceEntityList)) {
            for (AppearanceEntity appearanceEntity : appearanceEntityList) {
                QueryWrapper<AppearanceSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", appearanceEntity.getId());
                List<AppearanceSubEntity> appearanceSubEntityList = appearanceSubService.list(queryWrapper);
                logger.info("appearanceSubEntityList:{}", JSONObject.toJSONString(appearanceSubEntityList));
                for (AppearanceSubEntity appearanceSubEntity : appearanceSubEntityList) {
                    if (parameterIdList.contains(appearanceSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的退场单，无法新增单据！");
                    }
                }
            }
        }

        // 2.4.查询未生效的租金计算单
        checkQueryParam.getParams().put("rentalType", new Parameter("eq", "1"));
        List<RentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(rentalEntityList)) {
            throw new BusinessException("存在未生效的租金计算单，无法新增单据！");
        }


        // 3.校验单据日期晚于台账最新的操作日期
        // 查询台账参数详情
        QueryParam dateParam = new QueryParam();
        dateParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        dateParam.getOrderMap().put("operationDate", "desc");
        // Sorted newest first so that the first detail per ledger, kept below, is the latest
        // operation.
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(dateParam, false);
        // 每个台账只取最新的一条详情
        Map<Long, RentParameterDetailEntity> map = new LinkedHashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (RentParameterDetailEntity detailEntity : parameterDetailList) {
            if (!map.containsKey(detailEntity.getParameterId())) {
                map.put(detailEntity.getParameterId(), detailEntity);
                // The comparison is strict, so a bill dated the same moment as the newest detail
                // fails. myDate must be non-null once any detail exists. The sb builder is empty
                // at this point, because stage 1 throws whenever it wrote to it.
                if (!myDate.after(detailEntity.getOperationDate())) {
                    RentParameterEntity entity = parameterEntityMap.get(detailEntity.getParameterId());
                    sb.append("设备[").append(entity.getEquipmentName()).append("]").append(sourceTypeName).append("日期不能小于").append(sdf.format(detailEntity.getOperationDate())).append(",");
                    // Rent calculation throws at the first failing ledger with a shorter message.
                    // The other types collect every failing device and throw once after the loop.
                    if (RentParameterTypeEnum.租金计算.getCode().equals(sourceType)) {
                        throw new BusinessException(sourceTypeName + "日期不能小于" + sdf.format(detailEntity.getOperationDate()));
                    }
                }
            }
        }

        if (sb.length() > 0) {
            // Removes the trailing comma added after the last device.
            sb.delete(sb.length() - 1, sb.length());
            throw new BusinessException(sb.toString());
        }
    }

    @Override
    public void checkNoEffectData(List<Long> parameterIdList, Long sourceId, Long contractId) {
        logger.info("进行单据撤回前校验，校验参数：parameterIdList：{}，sourceId:{}，contractId:{}", JSONObject.toJSONString(parameterIdList), sourceId, contractId);

        // 查询同合同下未生效单据的条件
        QueryParam checkQueryParam = new QueryParam();
        checkQueryParam.getParams().put("contractId", new Parameter("eq", contractId));
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        if (sourceId != null) {
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        // 2.校验不能存在未生效的启用单、停用单、退场单
        // 2.1.查询启用单
        List<RentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(startEntityList)) {
            for (RentEquipmentStartEntity rentEquipmentStartEntity : startEntityList) {
                QueryWrapper<RentEquipmentStartSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", rentEquipmentStartEntity.getId());
                List<RentEquipmentStartSubEntity> rentEquipmentStartSubEntityList = startSubService.list(queryWrapper);
                logger.info("rentEquipmentStartSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStartSubEntityList));
                for (RentEquipmentStartSubEntity rentEquipmentStartSubEntity : rentEquipmentStartSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStartSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的启用单，无法撤回单据！");
                    }
                }
            }
        }

        // 2.2.查询停用单
        List<RentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(stopEntityList)) {
            for (RentEquipmentStopEntity rentEquipmentStopEntity : stopEntityList) {
                QueryWrapper<RentEquipmentStopSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", rentEquipmentStopEntity.getId());
                List<RentEquipmentStopSubEntity> rentEquipmentStopSubEntityList = stopSubService.list(queryWrapper);
                logger.info("rentEquipmentStopSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStopSubEntityList));
                for (RentEquipmentStopSubEntity rentEquipmentStopSubEntity : rentEquipmentStopSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStopSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的停用单，无法撤回单据！");
                    }
                }
            }
        }

        // 2.3.查询退场单
        List<AppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(appearanceEntityList)) {
            for (AppearanceEntity appearanceEntity : appearanceEntityList) {
                QueryWrapper<AppearanceSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", appearanceEntity.getId());
                List<AppearanceSubEntity> appearanceSubEntityList = appearanceSubService.list(queryWrapper);
                logger.info("appearanceSubEntityList:{}", JSONObject.toJSONString(appearanceSubEntityList));
                for (AppearanceSubEntity appearanceSubEntity : appearanceSubEntityList) {
                    if (parameterIdList.contains(appearanceSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的退场单，无法撤回单据！");
                    }
                }
            }
        }

        // 2.4.查询未生效的租金计算单
        checkQueryParam.getParams().put("rentalType", new Parameter("eq", "1"));
        List<RentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(rentalEntityList)) {
            throw new BusinessException("存在未生效的租金计算单，无法撤回单据！");
        }
    }

    @Override
    public void checkValidationSub(List<Long> parameterIdList, Map<Long, Date> detailMap, String sourceType, Long sourceId, Long contractId, Date myDate) {
        logger.info("进行单据保存前校验，校验参数：parameterIdList：{}，sourceType：{}，sourceTypeName:{}，sourceId:{}，contractId:{}，myDate：{}", JSONObject.toJSONString(parameterIdList), sourceType, RentParameterTypeEnum.getEnumByCode(sourceType).getDescription(), sourceId, contractId, myDate);
        if (CollectionUtils.isEmpty(parameterIdList)) {
            return;
        }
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

        // 1.校验台账是否有启用、停用状态
        QueryParam parameterParam = new QueryParam();
        parameterParam.getParams().put("id", new Parameter("in", parameterIdList));
        List<RentParameterEntity> parameterEntityList = super.queryList(parameterParam, false);
        Map<Long, RentParameterEntity> parameterEntityMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for (RentParameterEntity entity : parameterEntityList) {
            parameterEntityMap.put(entity.getId(), entity);
            if ((RentParameterTypeEnum.启用单.getCode().equals(sourceType) && RentEquipmentStateEnum.启用.getCode().equals(entity.getEquipmentState())) || (RentParameterTypeEnum.停用单.getCode().equals(sourceType) && RentEquipmentStateEnum.停用.getCode().equals(entity.getEquipmentState()))) {
                sb.append("设备[").append(entity.getEquipmentName()).append("]、");
            }
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
            sb.append("已").append(sourceTypeName).append("，无法新增单据");
            throw new BusinessException(sb.toString());
        }

        // 查询同合同下未生效单据的条件
        QueryParam checkQueryParam = new QueryParam();
        checkQueryParam.getParams().put("contractId", new Parameter("eq", contractId));
        checkQueryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        if (sourceId != null) {
            checkQueryParam.getParams().put("id", new Parameter("ne", sourceId));
        }

        // 2.校验不能存在未生效的启用单、停用单、退场单
        // 2.1.查询启用单
        List<RentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(startEntityList)) {
            for (RentEquipmentStartEntity rentEquipmentStartEntity : startEntityList) {
                QueryWrapper<RentEquipmentStartSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", rentEquipmentStartEntity.getId());
                List<RentEquipmentStartSubEntity> rentEquipmentStartSubEntityList = startSubService.list(queryWrapper);
                logger.info("rentEquipmentStartSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStartSubEntityList));
                for (RentEquipmentStartSubEntity rentEquipmentStartSubEntity : rentEquipmentStartSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStartSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的启用单，无法新增单据！");
                    }
                }
            }
        }

        // 2.2.查询停用单
        List<RentEquipmentStopEntity> stopEntityList = stopService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(stopEntityList)) {
            for (RentEquipmentStopEntity rentEquipmentStopEntity : stopEntityList) {
                QueryWrapper<RentEquipmentStopSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", rentEquipmentStopEntity.getId());
                List<RentEquipmentStopSubEntity> rentEquipmentStopSubEntityList = stopSubService.list(queryWrapper);
                logger.info("rentEquipmentStopSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStopSubEntityList));
                for (RentEquipmentStopSubEntity rentEquipmentStopSubEntity : rentEquipmentStopSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStopSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的停用单，无法新增单据！");
                    }
                }
            }
        }


        // 2.3.查询退场单
        List<AppearanceEntity> appearanceEntityList = appearanceService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(appearanceEntityList)) {
            for (AppearanceEntity appearanceEntity : appearanceEntityList) {
                QueryWrapper<AppearanceSubEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("pid", appearanceEntity.getId());
                List<AppearanceSubEntity> appearanceSubEntityList = appearanceSubService.list(queryWrapper);
                logger.info("appearanceSubEntityList:{}", JSONObject.toJSONString(appearanceSubEntityList));
                for (AppearanceSubEntity appearanceSubEntity : appearanceSubEntityList) {
                    if (parameterIdList.contains(appearanceSubEntity.getSourceId())) {
                        throw new BusinessException("存在未生效的退场单，无法新增单据！");
                    }
                }
            }
        }

        // 2.4.查询未生效的租金计算单
        checkQueryParam.getParams().put("rentalType", new Parameter("eq", "1"));
        List<RentRentalEntity> rentalEntityList = rentRentalService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(rentalEntityList)) {
            throw new BusinessException("存在未生效的租金计算单，无法新增单据！");
        }


        // 3.校验单据日期晚于台账最新的操作日期
        // 查询台账参数详情
        QueryParam dateParam = new QueryParam();
        dateParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        dateParam.getOrderMap().put("operationDate", "desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(dateParam, false);
        // 每个台账只取最新的一条详情
        Map<Long, RentParameterDetailEntity> map = new LinkedHashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (RentParameterDetailEntity detailEntity : parameterDetailList) {
            if (!map.containsKey(detailEntity.getParameterId())) {
                map.put(detailEntity.getParameterId(), detailEntity);
                // A per-ledger date in detailMap replaces myDate for that ledger only. A ledger
                // with no entry of its own is compared against the original argument.
                Date checkDate = myDate;
                // A key mapped to null also falls back to myDate. Both myDate and the map value
                // may be null only when no detail needs comparing.
                if(detailMap.containsKey(detailEntity.getParameterId())&&null!=detailMap.get(detailEntity.getParameterId()))
                {
                    checkDate = detailMap.get(detailEntity.getParameterId());
                }
                // Details without an operationDate are skipped.
                if (null != detailEntity.getOperationDate() && !checkDate.after(detailEntity.getOperationDate())) {
                    RentParameterEntity entity = parameterEntityMap.get(detailEntity.getParameterId());
                    sb.append("设备[").append(entity.getEquipmentName()).append("]").append(sourceTypeName).append("日期不能小于").append(sdf.format(detailEntity.getOperationDate())).append(",");
                    // Rent calculation stops at the first offending ledger, while the other types
                    // accumulate every device before the final throw.
                    if (RentParameterTypeEnum.租金计算.getCode().equals(sourceType)) {
                        throw new BusinessException(sourceTypeName + "日期不能小于" + sdf.format(detailEntity.getOperationDate()));
                    }
                }
            }
        }

        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
            throw new BusinessException(sb.toString());
        }
    }


    @Override
    public List<RentParameterVO> getRentParameterByContractId(Long contractId, Long sourceId, Date endDate) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getParams().put("equipmentState", new Parameter("ne", RentEquipmentStateEnum.待启用.getCode()));
        List<RentParameterEntity> list = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<Long> parameterIdList = list.stream().map(RentParameterEntity::getId).collect(Collectors.toList());
        QueryParam detlParam=new QueryParam();
        detlParam.getParams().put("parameterId",new Parameter("in",parameterIdList));
        // Any detail with sourceType 2 dated on or after endDate blocks the calculation. The list
        // is sorted descending, so the message cites the latest such date.
        detlParam.getParams().put("sourceType",new Parameter("eq",2));
        detlParam.getParams().put("operationDate", new Parameter("ge", endDate));
        detlParam.getOrderMap().put("operationDate", "desc");
        List<RentParameterDetailEntity> pDetailList = rentParameterDetailService.queryList(detlParam, false);
        if (CollectionUtils.isNotEmpty(pDetailList)) {
            throw new BusinessException("租金计算日期不能小于" + new SimpleDateFormat("yyyy-MM-dd").format((pDetailList.get(0)).getOperationDate()));
        }

        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
        // Details on or before endDate, inclusive, are sorted by operationDate and then
        // createTime, both descending, so same-day details come newest-created first. No details
        // at all means endDate precedes every ledger's first detail, and the method throws.
        detailParam.getParams().put("operationDate", new Parameter("le", endDate));
        detailParam.getOrderMap().put("operationDate", "desc");
        detailParam.getOrderMap().put("createTime", "desc");
        List<RentParameterDetailEntity> parameterDetailList = rentParameterDetailService.queryList(detailParam, false);
        if (CollectionUtils.isEmpty(parameterDetailList)) {
            throw new BusinessException("租金计算日期不能小于进场日期!");
        }
        //重新装入list中
        Map<Long, List<RentParameterDetailEntity>> map = new HashMap<>();
        for (RentParameterDetailEntity detailEntity : parameterDetailList) {
            if (map.containsKey(detailEntity.getParameterId())) {
                map.get(detailEntity.getParameterId()).add(detailEntity);
            } else {
                List<RentParameterDetailEntity> packList = new ArrayList<>();
                packList.add(detailEntity);
                map.put(detailEntity.getParameterId(), packList);
            }
        }

        // 按照一定的逻辑对数据进行修正
        for (RentParameterEntity entity : list) {
            //获取设备的台账参数详情
            List<RentParameterDetailEntity> detailEntityList = map.get(entity.getId());
            List<RentParameterDetailEntity> addDetailList = new ArrayList<>();
            // 每一条设备的台账数据转换成页面需要的格式
            if (CollectionUtils.isNotEmpty(detailEntityList)) {
                // Walks each ledger newest first. A rent-calculation detail in 退场 state stops the
                // walk and is dropped. Any other rent-calculation detail is kept with its date
                // moved one day later, and the walk ends there. All other details are kept. From
                // stop d10, rent-calc d5 (启用), start d1 the result is stop d10, rent-calc d6.
                for (RentParameterDetailEntity detailEntity : detailEntityList) {
                    // 如果是租金计算单并且是退场状态，则直接停止，不再渲染之前的数据
                    if (RentParameterTypeEnum.租金计算.getCode().equals(detailEntity.getSourceType()) && RentEquipmentStateEnum.退场.getCode().equals(detailEntity.getEquipmentState())) {
                        break;
                    }
                    // 如果是租金计算单且不是退场状态，则逻辑上租金计算的下一日才为启用状态
                    if (RentParameterTypeEnum.租金计算.getCode().equals(detailEntity.getSourceType())) {
                        // The shifted date changes only the loaded entity. Nothing in this method
                        // saves it back.
                        detailEntity.setOperationDate(calculationDay(detailEntity.getOperationDate(), 1));
                        addDetailList.add(detailEntity);
                        break;
                    } else {
                        // 如果不是租金计算单就全部渲染出来
                        addDetailList.add(detailEntity);
                    }
                }
            }
            // Reverses the kept details into oldest-first order, so the example becomes rent-calc
            // d6, stop d10. A ledger with no details gets an empty list.
            List<RentParameterDetailEntity> reversedList = new ArrayList<>(addDetailList.size());
            ListIterator<RentParameterDetailEntity> listIterator = addDetailList.listIterator(addDetailList.size());
            while (listIterator.hasPrevious()) {
                reversedList.add(listIterator.previous());
            }
            entity.setRentParameterDetailList(reversedList);
        }
        // The ledgers, with their rebuilt detail lists attached, are converted to RentParameterVO
        // by BeanMapper.
        return BeanMapper.mapList(list, RentParameterVO.class);
    }

    /**
     * Adds whole calendar days using the default time zone, and Calendar.add carries over month
     * and year boundaries. Adding 1 to the last day of a month gives the first of the next month.
     * A negative count moves back.
     */
    private Date calculationDay(Date date, Integer days) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * True when the mapper returns at least one row for factoryCode, otherwise false.
     */
    @Override
    public Boolean selectAppearanceCodeList(String factoryCode) {
        List<RentParameterVO> list = baseMapper.selectAppearanceCodeList(factoryCode);
        if (CollectionUtils.isNotEmpty(list)) {
            return true;
        }
        return false;
    }
}
