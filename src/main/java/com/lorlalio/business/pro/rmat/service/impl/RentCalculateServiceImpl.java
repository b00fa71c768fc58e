/*
 * Builds, stores and cost-posts rent calculation bills for rental material contracts. Saving
 * validates the contract and bill date, assigns a bill code to new bills, persists through the
 * base service and then pushes one cost row per rent detail to the cost API; costPush, pullCost
 * and delById keep the relation flag and those cost rows in step. automaticRental drafts a bill
 * without saving it: getContractRecord turns the contract and its effective change records into
 * dated price periods per rent type and contract detail, packParameterDetailAndContract cuts those
 * periods by each material's flows through dealFlowList, setBeginNum, setValue and
 * packResultCacheVo, and the daily and monthly pricing methods plus setRentalValue turn the pieces
 * into detail rows and header totals. Apart from injected collaborators the class holds no state;
 * the intermediate lists and maps are created per call and mutated as they are passed along.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.bean.ContractDailyRentEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.ContractMonthRentEntity;
import com.lorlalio.business.pro.rmat.bean.RecordDailyRentEntity;
import com.lorlalio.business.pro.rmat.bean.RecordEntity;
import com.lorlalio.business.pro.rmat.bean.RecordMonthRentEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateDailyEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateNumEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.MaterialStateEnum;
import com.lorlalio.business.pro.rmat.mapper.RentCalculateMapper;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.IRecordDailyRentService;
import com.lorlalio.business.pro.rmat.service.IRecordMonthRentService;
import com.lorlalio.business.pro.rmat.service.IRecordService;
import com.lorlalio.business.pro.rmat.service.IRentCalculateService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.pro.rmat.utils.DetailListUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.pro.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.pro.rmat.vo.MaterialVO;
import com.lorlalio.business.pro.rmat.vo.RecordDailyRentVO;
import com.lorlalio.business.pro.rmat.vo.RecordMonthRentVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateCacheVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateDailyVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateMonthVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateNumVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "rentCalculateService"; BaseServiceImpl supplies baseMapper, saveOrUpdate,
 * update and queryList, which the methods below use for the bill table itself.
 */
@Service("rentCalculateService")
public class RentCalculateServiceImpl extends BaseServiceImpl<RentCalculateMapper, RentCalculateEntity> implements IRentCalculateService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies bill codes for new bills in saveOrUpdate; a failed response aborts the save.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Cost detail endpoint: saveSubject receives the rows built in saveCost and deleteSubject
     * removes a bill's rows in pullCost and delById; every response is checked through isSuccess.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Shared material lookup, used only to copy subject id and name onto automatically calculated
     * details.
     */
    @Autowired
    private IShareMaterialApi materialApi;

    /**
     * Current user context, read for the creator name on cost rows and the employee and department
     * on drafted bills.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Contract validation, last-date lookups and the query of entered materials with their flows
     * for automatic calculation.
     */
    @Autowired
    private IMaterialService materialService;

    /**
     * Passed to DetailListUtil.selectById to load the contract used by automatic calculation.
     */
    @Autowired
    private IContractService contractService;

    /**
     * Queries the contract's effective change records in getContractRecord.
     */
    @Autowired
    private IRecordService recordService;

    /**
     * Loads the daily rent rows of those change records by record id.
     */
    @Autowired
    private IRecordDailyRentService dailyRecordService;

    /**
     * Loads the monthly rent rows of those change records by record id.
     */
    @Autowired
    private IRecordMonthRentService monthRecordService;

    /**
     * Target cost control check called from checkParams.
     */
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Bill code rule key; only used when the bill has no id yet.
     */
    private static final String BILL_CODE = "PRO_RMAT_RENT_CALCULATE";

    /**
     * Bill type name passed to contract validation and, when editing, to the last-date queries in
     * validateTime.
     */
    private static final String BILL_NAME = BillTypeEnum.租金计算单.getName();

    /**
     * Rent type codes used as the outer keys of the contract period map and compared against cache
     * rows; the literals "0" and "1" used elsewhere in this class stand for the same codes.
     */
    private static final String RENT_TYPE_DAY = "0";

    private static final String RENT_TYPE_MONTH = "1";

    /**
     * Validation runs first, so a rejected bill is never coded or stored. The bill code is set
     * before persisting because saveCost copies it onto the daily cost rows. Both flags are
     * written as "0" on every save, so only a later costPush raises the relation flag. If
     * saveSubject fails, saveCost throws a BusinessException after the save call has already run.
     */
    @Override
    public RentCalculateVO saveOrUpdate(RentCalculateVO saveOrUpdateVO) {
        materialService.validateContract(saveOrUpdateVO.getContractId(), BILL_NAME, saveOrUpdateVO.getId(), "保存");
        validateTime(saveOrUpdateVO, "保存");
        RentCalculateEntity entity = BeanMapper.map(saveOrUpdateVO, RentCalculateEntity.class);
        // A null id and an id of zero are both treated as a new bill.
        if (entity.getId() == null || entity.getId() == 0l) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),
                    saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        entity.setRelationFlag("0");
        entity.setProportionFlag("0");
        // Persisting comes before saveCost, which reads the bill's id, project, rent date and
        // detail lists from this same entity.
        super.saveOrUpdate(entity, false);

        //提交保存同时进行成本认定
        saveCost(entity,1);

        return BeanMapper.map(entity, RentCalculateVO.class);
    }

    /**
     * Checks the rent date against the latest bill date on the contract as reported by
     * materialService. It returns a message instead of throwing when no last date is found, throws
     * a BusinessException when ValidateUtil.compareDate reports a conflict, and otherwise returns
     * the pass message. saveOrUpdate ignores the return value and relies only on the exception.
     */
    @Override
    public String validateTime(RentCalculateVO rentVO, String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("contractId", rentVO.getContractId());
        // For an existing bill, its type and id are added to the query, so getLastDate and
        // getMaxTime receive the bill being edited.
        if (rentVO.getId() != null) {
            params.put("billType", BILL_NAME);
            params.put("billId", rentVO.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        Map<Date, Date> maxTimeMap = materialService.getMaxTime(params);
        // getMaxTime has already been called by this point; a missing last date ends the check
        // without an exception.
        if (lastDate == null) {
            return "未获取最大单据日期！";
        }
        if (ValidateUtil.compareDate(rentVO.getRentDate(), lastDate,
                maxTimeMap, rentVO.getCreateTime())) {
            // The message formats both dates with DateUtil.formatDate and ends with the caller's
            // action word, for example "保存" when called from saveOrUpdate.
            throw new BusinessException(DateUtil.formatDate(rentVO.getRentDate()) + "小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        return "校验通过！";
    }

    /**
     * Reloads the bill by id, overlays any non-empty detail lists from the view object, saves it
     * and then runs costPush. A null or empty list in the view object leaves the loaded entity's
     * list as selectById returned it, so costPush sees only what the request supplied or what was
     * loaded.
     */
    @Override
    public CommonResponse<RentCalculateVO> pushCost(RentCalculateVO vo) {
        RentCalculateEntity entity = this.baseMapper.selectById(vo.getId());

        if (CollectionUtils.isNotEmpty(vo.getDailyList())) {
            List<RentCalculateDailyEntity> dailyList = BeanMapper.mapList(vo.getDailyList(), RentCalculateDailyEntity.class);
            entity.setDailyList(dailyList);
        }
        if (CollectionUtils.isNotEmpty(vo.getMonthList())) {
            List<RentCalculateMonthEntity> monthList = BeanMapper.mapList(vo.getMonthList(), RentCalculateMonthEntity.class);
            entity.setMonthList(monthList);
        }
        if (CollectionUtils.isNotEmpty(vo.getNumList())) {
            List<RentCalculateNumEntity> numList = BeanMapper.mapList(vo.getNumList(), RentCalculateNumEntity.class);
            entity.setNumList(numList);
        }
        // The bill is saved before costPush, so a failing push throws after this save has run.
        super.saveOrUpdate(entity, false);

        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, RentCalculateVO.class));
    }

    /**
     * 租金推送进度成本
     *
     * @param entity
     */
    @Override
    public void costPush(RentCalculateEntity entity) {
        // The relation flag stays "1" only if at least one detail list is non-empty and every row
        // in all three lists has both a subject id and a WBS id. For example, two daily rows where
        // the second lacks a WBS id give "0". Cost rows are pushed before the flag is written, so
        // a failed push leaves the stored flag unchanged.
        logger.info("开始costPush");
        List<RentCalculateDailyEntity> dailyList = entity.getDailyList();
        List<RentCalculateMonthEntity> monthList = entity.getMonthList();
        List<RentCalculateNumEntity> numList = entity.getNumList();
        String relationFlag = "1";
        // Each loop stops at its first incomplete row; the later lists are still scanned but can
        // only confirm "0".
        if (CollectionUtils.isNotEmpty(dailyList)) {
            for (RentCalculateDailyEntity detail : dailyList) {
                if (null == detail.getSubjectId() || null == detail.getWbsId()) {
                    relationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(monthList)) {
            for (RentCalculateMonthEntity detail : monthList) {
                if (null == detail.getSubjectId() || null == detail.getWbsId()) {
                    relationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(numList)) {
            for (RentCalculateNumEntity detail : numList) {
                if (null == detail.getSubjectId() || null == detail.getWbsId()) {
                    relationFlag = "0";
                    break;
                }
            }
        }
        // With no rows at all nothing is linked, so the flag is forced to "0" even though no loop
        // changed it.
        if (CollectionUtils.isEmpty(dailyList) && CollectionUtils.isEmpty(monthList) && CollectionUtils.isEmpty(numList)) {
            relationFlag = "0";
        }

        //保存成本推送至财务池
        saveCost(entity,1);

        LambdaUpdateWrapper<RentCalculateEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // The update targets this one bill; in with a single id matches the same row as eq.
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(RentCalculateEntity::getRelationFlag, relationFlag);
        super.update(updateWrapper);
    }


    /**
     * 保存成本推送财务池
     *
     * @param entity
     * @param saveStatus
     */
    private void saveCost(RentCalculateEntity entity, Integer saveStatus) {
        // Turns each detail row of the three lists into one CostDetailVO and sends them in a
        // single saveSubject call. Every cost row takes subject and WBS fields from its detail,
        // the bill's rent date as happen date, the bill's project and the session user's name.
        // When all lists are empty no call is made, and a failed response throws a
        // BusinessException carrying the response message.
        List<CostDetailVO> costVOList = new ArrayList<>();
        List<RentCalculateDailyEntity> dailyList = entity.getDailyList();
        if (CollectionUtils.isNotEmpty(dailyList)) {
            for (RentCalculateDailyEntity detail : dailyList) {
                CostDetailVO costVO = new CostDetailVO();
                costVO.setSubjectId(detail.getSubjectId());
                costVO.setSubjectCode(detail.getSubjectCode());
                costVO.setSubjectName(detail.getSubjectName());
                costVO.setWbsId(detail.getWbsId());
                costVO.setWbsCode(detail.getWbsCode());
                costVO.setWbsName(detail.getWbsName());
                // Daily rows point back to the bill through its own id and carry the bill code,
                // display name and card link; the monthly and quantity rows below use the detail's
                // rent id instead and set none of those three fields.
                costVO.setSourceId(entity.getId());
                costVO.setSourceDetailId(detail.getId());

                // Happen amounts are the row's total rent, tax-exclusive and tax-inclusive, not
                // unit prices.
                costVO.setHappenTaxMny(detail.getDailyRentTaxMny());
                costVO.setHappenMny(detail.getDailyRentMny());

                costVO.setHappenDate(entity.getRentDate());
                // The user context is read once per row; an empty list never touches the session.
                costVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costVO.setSourceType("PRO_RMAT_CALCULATE");
                costVO.setSourceTabType("PRO_RMAT_CALCULATE_DAILY");
                costVO.setProjectId(entity.getProjectId());
                // 来源单据编码 --租金计算单编码
                costVO.setSourceBillCode(entity.getBillCode());
                // 来源单据名称 --租金计算单
                costVO.setSourceBillName(SourceTypeEnum.周转材租金计算单.getTypeName());
                // 来源单据点击链接
                costVO.setSourceBillUrl("/ejc-prormat-frontend/#/calculate/card?id=" + entity.getId());

                costVOList.add(costVO);
            }
        }

        List<RentCalculateMonthEntity> monthList = entity.getMonthList();
        if (CollectionUtils.isNotEmpty(monthList)) {
            for (RentCalculateMonthEntity detail : monthList) {
                CostDetailVO costVO = new CostDetailVO();
                costVO.setSubjectId(detail.getSubjectId());
                costVO.setSubjectCode(detail.getSubjectCode());
                costVO.setSubjectName(detail.getSubjectName());
                costVO.setWbsId(detail.getWbsId());
                costVO.setWbsCode(detail.getWbsCode());
                costVO.setWbsName(detail.getWbsName());
                costVO.setSourceId(detail.getRentId());
                costVO.setSourceDetailId(detail.getId());

                costVO.setHappenTaxMny(detail.getMonthRentTaxMny());
                costVO.setHappenMny(detail.getMonthRentMny());

                costVO.setHappenDate(entity.getRentDate());
                costVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costVO.setSourceType("PRO_RMAT_CALCULATE");
                // Monthly and quantity rows use the same source type and tab type strings as daily
                // rows.
                costVO.setSourceTabType("PRO_RMAT_CALCULATE_DAILY");
                costVO.setProjectId(entity.getProjectId());
                costVOList.add(costVO);
            }
        }

        List<RentCalculateNumEntity> numList = entity.getNumList();
        if (CollectionUtils.isNotEmpty(numList)) {
            for (RentCalculateNumEntity detail : numList) {
                CostDetailVO costVO = new CostDetailVO();
                costVO.setSubjectId(detail.getSubjectId());
                costVO.setSubjectCode(detail.getSubjectCode());
                costVO.setSubjectName(detail.getSubjectName());
                costVO.setWbsId(detail.getWbsId());
                costVO.setWbsCode(detail.getWbsCode());
                costVO.setWbsName(detail.getWbsName());
                costVO.setSourceId(detail.getRentId());
                costVO.setSourceDetailId(detail.getId());

                costVO.setHappenTaxMny(detail.getNumRentTaxMny());
                costVO.setHappenMny(detail.getNumRentMny());

                costVO.setHappenDate(entity.getRentDate());
                costVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costVO.setSourceType("PRO_RMAT_CALCULATE");
                costVO.setSourceTabType("PRO_RMAT_CALCULATE_DAILY");
                costVO.setProjectId(entity.getProjectId());
                costVOList.add(costVO);
            }
        }
        // Only a non-empty batch is logged and sent.
        if (ListUtil.isNotEmpty(costVOList)) {
            logger.info("推送数据--------"+JSONObject.toJSONString(costVOList));
            CommonResponse<String> response = costDetailApi.saveSubject(costVOList);
            logger.info("推送结果--------"+JSONObject.toJSONString(response));
            // The exception carries the cost service's own message, which reaches the caller of
            // saveOrUpdate, pushCost or costPush.
            if (!response.isSuccess()) {
                throw new BusinessException(response.getMsg());
            }
        }
    }


    /**
     * Withdraws a bill from the cost pool: a failed delete throws and leaves the relation flag
     * untouched; on success the flag of the bill with this id is set to "0", the same value
     * costPush writes for an unlinked bill.
     */
    @Override
    public void pullCost(Long id) {
        // The cost rows for this bill id are removed before the relation flag is cleared.
        CommonResponse<String> response = costDetailApi.deleteSubject(id);
        if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        LambdaUpdateWrapper<RentCalculateEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, id);
        updateWrapper.set(RentCalculateEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }

    /**
     * Drafts a rent bill for a contract up to the requested date without saving it. The window
     * starts after the latest bill in state "1" or "3" and ends at the rent date, and the call is
     * refused while another bill of the contract is in any other state. Materials returned by
     * queryCalculateList for that window are split by rent type, priced against the contract's
     * dated price periods and returned as a view object whose detail rows already hold generated
     * ids and row state "add".
     */
    @Override
    public RentCalculateVO automaticRental(RentCalculateVO vo) {
        if (vo == null || vo.getContractId() == null) {
            throw new BusinessException("合同信息不能为空");
        }
        // 结束时间
        if(vo.getRentDate() == null){
            throw new BusinessException("租金计算日期不能为空");
        }
        Long contractId = vo.getContractId();
        // The window end is built by DateUtil.concatDate from the rent date and the current time;
        // this value, not the raw rent date, becomes the drafted bill's rent date.
        Date endDate = DateUtil.concatDate(vo.getRentDate(),new Date());
        logger.info("开始租金自动计算，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>",contractId,endDate);

        // 查询待生效单据
        QueryParam param = new QueryParam();
        // Pending-bill check: any other bill of this contract whose state is outside "1,3" blocks
        // the calculation; the current bill's own id is excluded, so recalculating an open draft
        // is allowed.
        param.getParams().put("contractId",new Parameter("eq",contractId));
        param.getParams().put("billState", new Parameter("not_in", "1,3"));
        if(null != vo.getId()){
            param.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        List<RentCalculateEntity> checkList = super.queryList(param,false);
        if(CollectionUtils.isNotEmpty(checkList)){
            throw new BusinessException("当前合同存在未生效的租金计算单");
        }

        // 获取上次计算单据
        Date startDate = null;
        // The same query object is reused: the state filter is replaced with "1,3" while the
        // contract and id filters still apply. Ordering by rent date descending makes the first
        // row the latest counted bill.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getOrderMap().put("rentDate","desc");
        List<RentCalculateEntity> lastList = super.queryList(param,false);
        if(CollectionUtils.isNotEmpty(lastList)){
            RentCalculateEntity last = lastList.get(0);
            // The new window starts the day after that bill's rent date, joined with its creation
            // time; with no earlier bill the start stays null and is passed that way to
            // queryCalculateList.
            startDate = DateUtil.concatDate(DateUtil.dayAddOne(last.getRentDate()),last.getCreateTime());
        }

        // 1、查询合同下已入场物料型号信息
        logger.info(">>>>查询已入场物料信息start");
        List<MaterialVO> reportList = materialService.queryCalculateList(contractId,startDate,endDate);
        // No entered materials means nothing to charge, so the draft is refused instead of
        // returning an empty bill.
        if(CollectionUtils.isEmpty(reportList)){
            throw new BusinessException("未查询到当前合同下物料入场信息");
        }
        logger.info("<<<<查询已入场台账信息end，查询结果：{}",JSONObject.toJSONString(reportList));

        // 2、查询合同信息
        logger.info(">>>>查询合同信息start");
        // The contract supplies the detail rows priced by getContractRecord and the header fields
        // set in setRentalValue.
        ContractEntity contract = DetailListUtil.selectById(contractId,contractService);
        logger.info("主合同信息：{}",JSONObject.toJSONString(contract));
        // 查询合同中有变更记录的信息的合同明细
        Map<String,Map<Long,List<RentCalculateCacheVO>>> contractAllMap = getContractRecord(contract,endDate);

        // contractAllMap maps rent type code to contract detail id to the price periods for that
        // detail, cut at each effective change record up to endDate.
        logger.info(">>>>对查询数据进行操作");
        RentCalculateEntity entity = new RentCalculateEntity();
        List<RentCalculateDailyEntity> dailyList = new ArrayList<>();
        List<RentCalculateMonthEntity> monthList = new ArrayList<>();
        List<RentCalculateCacheVO> dailyVOList = new ArrayList<>();
        List<RentCalculateCacheVO> monthVOList = new ArrayList<>();
        // Each material goes to the daily or monthly path by its own rent calculation type; any
        // other type value yields no rows. The contract's month settlement day is passed for
        // splitting monthly periods.
        for(MaterialVO materialVO : reportList){
            if("0".equals(materialVO.getRentCalculationType())){
                packParameterDetailAndContract(dailyVOList,contractAllMap,materialVO,"0",contract.getMonthSettlementDay());
            }else if("1".equals(materialVO.getRentCalculationType())) {
                packParameterDetailAndContract(monthVOList,contractAllMap,materialVO,"1",contract.getMonthSettlementDay());
            }
        }
        // Distinct material ids are looked up in one call; a failed or empty response leaves the
        // map empty, so details are produced without subject id and name instead of failing.
        Set<Long> ids = reportList.stream().map(MaterialVO::getMaterialId).collect(Collectors.toSet());
        CommonResponse<List<com.lorlalio.foundation.share.vo.MaterialVO>> resp = materialApi.queryMaterialByIds(new ArrayList<>(ids));
        Map<Long,com.lorlalio.foundation.share.vo.MaterialVO> materialMap = new HashMap<>();
        if(resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())){
            // Collectors.toMap throws IllegalStateException if the response holds two records with
            // the same id.
            materialMap = resp.getData().stream().collect(Collectors.toMap(com.lorlalio.foundation.share.vo.MaterialVO::getId, Function.identity()));
        }
        // Both lists start empty and are filled and sorted in place by the pricing methods.
        setRentalDayDetailValue(dailyVOList,dailyList,materialMap);
        setRentalMonthDetailValue(monthVOList,monthList,materialMap);
        entity.setDailyList(dailyList);
        entity.setMonthList(monthList);

        // 设置租金主表数据
        setRentalValue(entity,contract,endDate);

        // By here setRentalValue has filled the header from the contract and the session and
        // summed the detail totals; the entity is only mapped to a view object, not stored.
        logger.info(">>>>租金自动计算结束，输出结果：{}",JSONObject.toJSONString(entity));
        return BeanMapper.map(entity,RentCalculateVO.class);
    }

    /**
     * Removes the bill's cost rows first and only then deletes the bill, so a failed cost delete
     * throws with the bill still present. A mapper result of FALSE throws; a null result passes
     * because Boolean.FALSE.equals(null) is false.
     */
    @Override
    public void delById(Long id) {
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(id);
        logger.info("结果"+JSONObject.toJSONString(stringCommonResponse));
        if(!stringCommonResponse.isSuccess()){
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        Boolean flag = this.baseMapper.delById(id);
        if(Boolean.FALSE.equals(flag)){
            throw new BusinessException("删除失败!");
        }
    }

    /**
     * Sends the bill's per-subject totals to target cost control and reduces the answer to one
     * warning. Results are grouped by warn type and checked in the order alert, warn, none; the
     * first type with a non-empty data source is returned. For example, one response of type
     * "warn" with two rows yields warn type "warn" and those two rows. When sjCost returns null no
     * control call is made and the result is warn type "none" with no data source set.
     */
    @Override
    public ParamsCheckVO checkParams(RentCalculateVO vo) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();

        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");//控制弹窗的样式 --> alert，warn，none
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = new String[]{"alert", "warn", "none"};//校验力度

        //成本体系
        CostCtrlVO costCtrlVO = sjCost(vo);
        if(null != costCtrlVO){
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            // The response data is used directly; a null data object adds nothing.
            ParamsCheckVO costRes = costResponse.getData();
            if (null != costRes) {
                paramsCheckVOS.add(costRes);
            }
        }
        if(CollectionUtils.isNotEmpty(paramsCheckVOS)){
            for(ParamsCheckVO checkVO : paramsCheckVOS){
                String warnType = checkVO.getWarnType();
                // Rows of an already seen warn type are appended to the list stored for it, which
                // is the data source object of the earlier response itself.
                if(map.containsKey(warnType)){
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType,checkDsVOS);
                }else{
                    map.put(warnType,checkVO.getDataSource());
                }
            }
        }
        // The array order sets precedence; a type that is present but empty resets the warn type
        // to "none" and the loop keeps looking, so the returned object may still carry that empty
        // list.
        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    //租金计算单参数整理提交目标成本
    public CostCtrlVO sjCost(
            RentCalculateVO vo) {
        // Collapses the daily, monthly and quantity rows of the view object into one control
        // detail per subject id, summing untaxed and taxed rent. Rows without a subject id or with
        // row state "del" are skipped, and null amounts count as zero. For example, a daily row of
        // subject 7 with 100 and 106 plus a monthly row of subject 7 with 50 and 53 give one
        // detail for subject 7 with 150 and 159. Returns null when no row qualified.
        Map<Long, CostCtrlDetailVO> map = new HashMap<>();
        //周转材租赁费
        List<RentCalculateDailyVO> dailyRentList = vo.getDailyList();
        if(CollectionUtils.isNotEmpty(dailyRentList)){
            for(RentCalculateDailyVO dailyRent : dailyRentList){
                if(null != dailyRent.getSubjectId() && !"del".equals(dailyRent.getRowState())){
                    BigDecimal dailyRenMny = dailyRent.getDailyRentMny() == null ? BigDecimal.ZERO : dailyRent.getDailyRentMny();
                    BigDecimal dailyRenTaxMny = dailyRent.getDailyRentTaxMny() == null ? BigDecimal.ZERO : dailyRent.getDailyRentTaxMny();
                    if(map.containsKey(dailyRent.getSubjectId())){
                        CostCtrlDetailVO costCtrlDetailVO = map.get(dailyRent.getSubjectId());
                        BigDecimal mny = costCtrlDetailVO.getMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getMny();
                        BigDecimal taxMny = costCtrlDetailVO.getTaxMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getTaxMny();
                        costCtrlDetailVO.setMny(mny.add(dailyRenMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(dailyRenTaxMny));
                    }else{
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(dailyRent.getSubjectId());
                        costCtrlDetailVO.setMny(dailyRenMny);
                        costCtrlDetailVO.setTaxMny(dailyRenTaxMny);
                        map.put(dailyRent.getSubjectId(),costCtrlDetailVO);
                    }
                }
            }
        }
        //周转材租赁费
        List<RentCalculateMonthVO> monthRentList = vo.getMonthList();
        if(CollectionUtils.isNotEmpty(monthRentList)){
            for(RentCalculateMonthVO dailyRent : monthRentList){
                if(null != dailyRent.getSubjectId() && !"del".equals(dailyRent.getRowState())){
                    BigDecimal dailyRenMny = dailyRent.getMonthRentMny() == null ? BigDecimal.ZERO : dailyRent.getMonthRentMny();
                    BigDecimal dailyRenTaxMny = dailyRent.getMonthRentTaxMny() == null ? BigDecimal.ZERO : dailyRent.getMonthRentTaxMny();
                    if(map.containsKey(dailyRent.getSubjectId())){
                        CostCtrlDetailVO costCtrlDetailVO = map.get(dailyRent.getSubjectId());
                        BigDecimal mny = costCtrlDetailVO.getMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getMny();
                        BigDecimal taxMny = costCtrlDetailVO.getTaxMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getTaxMny();
                        costCtrlDetailVO.setMny(mny.add(dailyRenMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(dailyRenTaxMny));
                    }else{
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(dailyRent.getSubjectId());
                        costCtrlDetailVO.setMny(dailyRenMny);
                        costCtrlDetailVO.setTaxMny(dailyRenTaxMny);
                        map.put(dailyRent.getSubjectId(),costCtrlDetailVO);
                    }
                }
            }
        }
        //周转材租赁费
        List<RentCalculateNumVO> numRentList = vo.getNumList();
        if(CollectionUtils.isNotEmpty(numRentList)){
            for(RentCalculateNumVO dailyRent : numRentList){
                if(null != dailyRent.getSubjectId() && !"del".equals(dailyRent.getRowState())){
                    BigDecimal dailyRenMny = dailyRent.getNumRentMny() == null ? BigDecimal.ZERO : dailyRent.getNumRentMny();
                    BigDecimal dailyRenTaxMny = dailyRent.getNumRentTaxMny() == null ? BigDecimal.ZERO : dailyRent.getNumRentTaxMny();
                    if(map.containsKey(dailyRent.getSubjectId())){
                        CostCtrlDetailVO costCtrlDetailVO = map.get(dailyRent.getSubjectId());
                        BigDecimal mny = costCtrlDetailVO.getMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getMny();
                        BigDecimal taxMny = costCtrlDetailVO.getTaxMny() == null ? BigDecimal.ZERO : costCtrlDetailVO.getTaxMny();
                        costCtrlDetailVO.setMny(mny.add(dailyRenMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(dailyRenTaxMny));
                    }else{
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(dailyRent.getSubjectId());
                        costCtrlDetailVO.setMny(dailyRenMny);
                        costCtrlDetailVO.setTaxMny(dailyRenTaxMny);
                        map.put(dailyRent.getSubjectId(),costCtrlDetailVO);
                    }
                }
            }
        }

        if(null != map && map.size() > 0) {
            CostCtrlVO ctrlVO = new CostCtrlVO();
            // The source id is set only for a bill that already has one, so a draft from
            // automaticRental is checked without it.
            if(null != vo.getId())
                ctrlVO.setSourceId(vo.getId());
            ctrlVO.setOrgId(vo.getOrgId());
            ctrlVO.setProjectId(vo.getProjectId());
            ctrlVO.setDetailList(new ArrayList<>(map.values()));
            return ctrlVO;
        }else{
            return null;
        }
    }

    /**
     * 日周租赁费计算
     * @param resultList
     * @param dailyList
     */
    private void setRentalDayDetailValue(List<RentCalculateCacheVO> resultList,
                                         List<RentCalculateDailyEntity> dailyList,
                                         Map<Long,com.lorlalio.foundation.share.vo.MaterialVO> materialMap) {
        // Turns each daily cache period into a daily detail row, taking prices and material fields
        // from the period's daily record and dates and quantity from the period itself; an empty
        // input leaves dailyList untouched. Rent days are DateUtil.getSubDay(end, start), and the
        // amount is price times days times quantity, e.g. unit price 2, 10 days and quantity 5
        // give 100.
        if(CollectionUtils.isEmpty(resultList))
            return;
        for(RentCalculateCacheVO vo : resultList){
            RecordDailyRentVO recordVO = vo.getDailyRecord();
            RentCalculateDailyEntity entity = new RentCalculateDailyEntity();
            entity.setSourceId(recordVO.getSourceBid());
            entity.setMaterialTypeId(recordVO.getMaterialTypeId());
            entity.setMaterialTypeName(recordVO.getMaterialTypeName());
            entity.setMaterialId(recordVO.getMaterialId());
            entity.setMaterialCode(recordVO.getMaterialCode());
            entity.setMaterialName(recordVO.getMaterialName());
            entity.setSpec(recordVO.getSpec());
            entity.setUnitId(recordVO.getUnitId());
            entity.setUnitName(recordVO.getUnitName());
            entity.setUnitTaxPrice(recordVO.getUnitTaxPrice());
            entity.setUnitPrice(recordVO.getUnitPrice());
            entity.setStopUnitTaxPrice(recordVO.getStopUnitTaxPrice());
            entity.setStopUnitPrice(recordVO.getStopUnitPrice());
            entity.setTaxRate(recordVO.getTaxRate());
            entity.setContractDetailId(vo.getContractDetailId());
            entity.setStartDate(vo.getStartDate());
            entity.setEndDate(vo.getEndDate());
            entity.setNum(vo.getNum());
            // The use status is the material state code minus 2, written as a string; the state is
            // unboxed here, so it must not be null.
            entity.setUseStatus(String.valueOf(vo.getMaterialState() - 2));
            entity.setRentDayDate(DateUtil.getSubDay(vo.getEndDate(),vo.getStartDate()));
            // State MaterialStateEnum.启用 is charged at the normal unit prices and 停用 at the stop
            // prices; any other state leaves both amounts unset.
            if(MaterialStateEnum.启用.getCode().equals(vo.getMaterialState())){
                entity.setDailyRentMny(getMny(entity.getUnitPrice(),entity.getRentDayDate(),entity.getNum()));
                entity.setDailyRentTaxMny(getMny(entity.getUnitTaxPrice(),entity.getRentDayDate(),entity.getNum()));
            }else if(MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())){
                entity.setDailyRentMny(getMny(entity.getStopUnitPrice(),entity.getRentDayDate(),entity.getNum()));
                entity.setDailyRentTaxMny(getMny(entity.getStopUnitTaxPrice(),entity.getRentDayDate(),entity.getNum()));
            }

            // Tax is the taxed amount minus the untaxed amount through ComputeUtil.safeSub.
            entity.setDailyTax(ComputeUtil.safeSub(entity.getDailyRentTaxMny(),entity.getDailyRentMny()));
            // Only subject id and name come from the shared material; WBS fields stay empty, so
            // costPush treats such rows as unlinked until a WBS is filled in.
            if(materialMap.containsKey(entity.getMaterialId())){
                com.lorlalio.foundation.share.vo.MaterialVO material = materialMap.get(entity.getMaterialId());
                entity.setSubjectId(material.getSubjectId());
                entity.setSubjectName(material.getSubjectName());
            }
            // Each row gets a fresh id and row state "add".
            entity.setId(IdWorker.getId());
            entity.setRowState("add");
            dailyList.add(entity);
        }
        if(CollectionUtils.isNotEmpty(dailyList)){
            // Sorted by contract detail id and then start date with plain comparators, so every
            // row needs both values set.
            dailyList.sort(Comparator.comparing(RentCalculateDailyEntity::getContractDetailId).thenComparing(RentCalculateDailyEntity::getStartDate));
        }
    }

    /**
     * 月租赁费计算
     * @param resultList
     * @param monthList
     */
    private void setRentalMonthDetailValue(List<RentCalculateCacheVO> resultList,
                                           List<RentCalculateMonthEntity> monthList,
                                           Map<Long,com.lorlalio.foundation.share.vo.MaterialVO> materialMap) {
        // Builds monthly detail rows from the monthly cache periods, using each period's monthly
        // record for prices and material fields; an empty input leaves monthList untouched.
        if(CollectionUtils.isEmpty(resultList))
            return;
        List<RentCalculateMonthEntity> rstList = new ArrayList<>();
        for(RentCalculateCacheVO vo : resultList){
            RecordMonthRentVO recordVO = vo.getMonthRecord();
            RentCalculateMonthEntity entity = new RentCalculateMonthEntity();
            entity.setSourceId(recordVO.getSourceBid());
            entity.setMaterialTypeId(recordVO.getMaterialTypeId());
            entity.setMaterialTypeName(recordVO.getMaterialTypeName());
            entity.setMaterialId(recordVO.getMaterialId());
            entity.setMaterialCode(recordVO.getMaterialCode());
            entity.setMaterialName(recordVO.getMaterialName());
            entity.setContractDetailId(vo.getContractDetailId());
            entity.setSpec(recordVO.getSpec());
            entity.setUnitId(recordVO.getUnitId());
            entity.setUnitName(recordVO.getUnitName());
            entity.setUnitTaxPrice(recordVO.getUnitTaxPrice());
            entity.setUnitPrice(recordVO.getUnitPrice());
            entity.setLackMonthDayUnitTaxPrice(recordVO.getLackMonthDayUnitTaxPrice());
            entity.setLackMonthDayUnitPrice(recordVO.getLackMonthDayUnitPrice());
            entity.setStopUnitTaxPrice(recordVO.getStopUnitTaxPrice());
            entity.setStopUnitPrice(recordVO.getStopUnitPrice());
            entity.setTaxRate(recordVO.getTaxRate());
            entity.setStartDate(vo.getStartDate());
            entity.setEndDate(vo.getEndDate());
            entity.setNum(vo.getNum());
            entity.setUseStatus(String.valueOf(vo.getMaterialState() - 2));
            // A period in state 停用 is charged by days at the stop prices with zero whole months,
            // e.g. 12 days at stop price 1.5 for 4 units gives 72; every other state, including
            // 启用, goes through monthSum.
            if(MaterialStateEnum.停用.getCode().equals(vo.getMaterialState())){
                Integer days = DateUtil.getSubDay(vo.getEndDate(),vo.getStartDate());
                entity.setMonthRentMny(getMny(entity.getStopUnitPrice(), days,entity.getNum()));
                entity.setMonthRentTaxMny(getMny(entity.getStopUnitTaxPrice(), days,entity.getNum()));
                entity.setRentDayDate(days);
                entity.setRentMonthDate(0);
            }else{
                monthSum(entity,vo);
            }

            // Monthly tax is taxed minus untaxed rent, as for daily rows.
            entity.setMonthTax(ComputeUtil.safeSub(entity.getMonthRentTaxMny(),entity.getMonthRentMny()));
            if(materialMap.containsKey(entity.getMaterialId())){
                com.lorlalio.foundation.share.vo.MaterialVO material = materialMap.get(entity.getMaterialId());
                entity.setSubjectId(material.getSubjectId());
                entity.setSubjectName(material.getSubjectName());
            }
            entity.setId(IdWorker.getId());
            entity.setRowState("add");
            rstList.add(entity);
        }
        // Rows are first ordered by start date, then appended and re-sorted by contract detail id
        // and start date with nulls last, so rows without a contract detail id, such as pieces
        // made by setRstValue, end up at the bottom.
        rstList.sort(Comparator.comparing(RentCalculateMonthEntity::getStartDate));
        logger.info("合并前数据：{}", JSONObject.toJSONString(rstList));
        monthList.addAll(rstList);
        if(CollectionUtils.isNotEmpty(monthList)) {
            monthList.sort(
                    Comparator.comparing(RentCalculateMonthEntity::getContractDetailId,Comparator.nullsLast(Long::compareTo))
                            .thenComparing(RentCalculateMonthEntity::getStartDate,Comparator.nullsLast(Date::compareTo))
            );
        }
    }

    /**
     * 月承包租金估算 （应计月租金 = 月合同价格 * 整数月 + 条耗月租 * 条耗天数）
     * @param entity
     * @param vo
     */
    private void monthSum(RentCalculateMonthEntity entity,RentCalculateCacheVO vo){
        // DateUtil.dayCompare yields whole months at index 0 and leftover days at index 1 for the
        // row's start and end. Months are charged at the unit price and leftover days at the
        // lack-month day price, both times the quantity. For example, 2 months and 5 days for 4
        // units at 300 and 12 give 2400 plus 240, so 2640; the taxed amount uses the tax-inclusive
        // prices the same way.
        Date startDate = entity.getStartDate();
        //计算取下月的条耗天数
        int[] mo = DateUtil.dayCompare(startDate,entity.getEndDate());
        int month = mo[0];
        int day = mo[1];
        BigDecimal num = entity.getNum();

        BigDecimal monthMny = getMny(entity.getUnitPrice(),month,num);
        BigDecimal monthTaxMny = getMny(entity.getUnitTaxPrice(),month,num);

        BigDecimal dayMny = getMny(entity.getLackMonthDayUnitPrice(),day,num);
        BigDecimal dayTaxMny = getMny(entity.getLackMonthDayUnitTaxPrice(),day,num);


        // ComputeUtil.safeAdd combines the two parts; the month and day counts are stored on the
        // row as well.
        entity.setMonthRentMny(ComputeUtil.safeAdd(monthMny,dayMny));
        entity.setMonthRentTaxMny(ComputeUtil.safeAdd(monthTaxMny,dayTaxMny));
        entity.setRentMonthDate(month);
        entity.setRentDayDate(day);
    }

    /**
     * 设置租金主表数据
     * @param entity
     * @param contract
     * @param date
     */
    private void setRentalValue(RentCalculateEntity entity,ContractEntity contract,Date date){
        // Fills the draft header: the rent date is the computed window end, calculate type "1",
        // relation and proportion flags "0" and settle flag 0; project, org, contract and supplier
        // fields come from the contract, employee and department from the session user.
        entity.setRentDate(date);
        entity.setCalculateType("1");
        entity.setRelationFlag("0");
        entity.setProportionFlag("0");
        entity.setSettleFlag(0);

        entity.setProjectId(contract.getProjectId());
        entity.setProjectCode(contract.getProjectCode());
        entity.setProjectName(contract.getProjectName());
        entity.setOrgId(contract.getOrgId());
        entity.setOrgCode(contract.getOrgCode());
        entity.setOrgName(contract.getOrgName());
        entity.setParentOrgId(contract.getParentOrgId());
        entity.setParentOrgCode(contract.getParentOrgCode());
        entity.setParentOrgName(contract.getParentOrgName());
        entity.setContractId(contract.getId());
        entity.setContractCode(contract.getBillCode());
        entity.setContractName(contract.getContractName());
        entity.setSupplierId(contract.getSupplierId());
        entity.setSupplierName(contract.getSupplierName());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setDeptId(sessionManager.getUserContext().getDeptId());
        entity.setDeptName(sessionManager.getUserContext().getDeptName());
        entity.setRentCalculationType(contract.getRentCalculationType());
        entity.setMonthSettlementDay(contract.getMonthSettlementDay());

        // Totals start at zero and add every daily and monthly row through ComputeUtil.safeAdd;
        // the quantity list is not part of the total, and automaticRental never builds one.
        BigDecimal rentMny = BigDecimal.ZERO;
        BigDecimal rentTaxMny = BigDecimal.ZERO;
        BigDecimal rentTax = BigDecimal.ZERO;
        if(CollectionUtils.isNotEmpty(entity.getDailyList())){
            for(RentCalculateDailyEntity detail : entity.getDailyList()){
                rentMny = ComputeUtil.safeAdd(rentMny,detail.getDailyRentMny());
                rentTaxMny = ComputeUtil.safeAdd(rentTaxMny,detail.getDailyRentTaxMny());
                rentTax = ComputeUtil.safeAdd(rentTax,detail.getDailyTax());
            }
        }
        if(CollectionUtils.isNotEmpty(entity.getMonthList())) {
            for (RentCalculateMonthEntity detail : entity.getMonthList()) {
                rentMny = ComputeUtil.safeAdd(rentMny, detail.getMonthRentMny());
                rentTaxMny = ComputeUtil.safeAdd(rentTaxMny, detail.getMonthRentTaxMny());
                rentTax = ComputeUtil.safeAdd(rentTax,detail.getMonthTax());
            }
        }

        entity.setRentMny(rentMny);
        entity.setRentTaxMny(rentTaxMny);
        entity.setRentTax(rentTax);
    }

    /**
     * Produces the priced periods for one material. It finds the contract periods for the
     * material, orders them and the material's flows by date, makes sure there is an opening
     * balance for use status "1" and "0", then intersects every period with every flow interval.
     * The resulting pieces are split at the settlement day and appended to resultList, which
     * collects all materials of the same rent type.
     */
    private void packParameterDetailAndContract(List<RentCalculateCacheVO> resultList,
                                                Map<String, Map<Long, List<RentCalculateCacheVO>>> contractAllMap,
                                                MaterialVO materialVO,
                                                String rentType,
                                                Integer day){
        // No periods for this rent type means the contract does not price this material, so it is
        // skipped.
        Map<Long,List<RentCalculateCacheVO>> map = contractAllMap.get(rentType);//合同信息
        if(MapUtils.isEmpty(map))
            return;
        // Periods are keyed by contract detail id; when none match, the same map is tried with the
        // material type id as key.
        List<RentCalculateCacheVO> cacheList = map.get(materialVO.getContractDetailId());
        if(CollectionUtils.isEmpty(cacheList)){
            cacheList = map.get(materialVO.getMaterialTypeId());
            if(CollectionUtils.isNotEmpty(cacheList)){
                // The fallback periods are shared objects in contractAllMap, so stamping this
                // material's id, code and name on their records changes them for every later
                // lookup too.
                cacheList.forEach(e->{
                    if(null != e.getDailyRecord()){
                        e.getDailyRecord().setMaterialId(materialVO.getMaterialId());
                        e.getDailyRecord().setMaterialCode(materialVO.getMaterialCode());
                        e.getDailyRecord().setMaterialName(materialVO.getMaterialName());
                    }
                    if(null != e.getMonthRecord()){
                        e.getMonthRecord().setMaterialId(materialVO.getMaterialId());
                        e.getMonthRecord().setMaterialCode(materialVO.getMaterialCode());
                        e.getMonthRecord().setMaterialName(materialVO.getMaterialName());
                    }
                });
            }
        }
        if(CollectionUtils.isEmpty(cacheList))
            return;
        // Sorting happens in place on the list held in the map.
        cacheList.sort(Comparator.comparing(RentCalculateCacheVO::getStartDate));
        List<MaterialFlowVO> flowList = materialVO.getFlowList();
        if(CollectionUtils.isNotEmpty(flowList)){
            flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
        }

        List<RentCalculateCacheVO> result = new ArrayList<>();

        List<MaterialFlowVO> beginList = materialVO.getBeginList();

        // 期初数据 无，台账单据中有收货
        if(CollectionUtils.isEmpty(beginList) && CollectionUtils.isNotEmpty(flowList)){
            // Without an opening balance but with flows, two openings are made from the first
            // flow: one with quantity 0, started 0 and stopped equal to the first flow's quantity,
            // and a copy in state 停用 with use status "0". Their quantity of 0 means setValue adds
            // no row for them; they only seed the running counts.
            MaterialFlowVO start = BeanMapper.map(flowList.get(0), MaterialFlowVO.class);
            start.setNum(BigDecimal.ZERO);
            start.setStartedNum(BigDecimal.ZERO);
            start.setStopedNum(flowList.get(0).getNum());
            beginList = new ArrayList<>(Arrays.asList(start));

            MaterialFlowVO stop = BeanMapper.map(start,MaterialFlowVO.class);
            stop.setMaterialState(MaterialStateEnum.停用.getCode());
            stop.setUseStatus("0");
            beginList.add(stop);
        }

        // A single opening gets a quantity-0 twin with the opposite use status and state, so the
        // flow pass below runs once for use status "1" and once for "0".
        if(CollectionUtils.isNotEmpty(beginList) && beginList.size() == 1 && CollectionUtils.isNotEmpty(flowList)){
            MaterialFlowVO data = BeanMapper.map(beginList.get(0), MaterialFlowVO.class);
            data.setNum(BigDecimal.ZERO);
            if("0".equals(beginList.get(0).getUseStatus())){
                data.setMaterialState(MaterialStateEnum.启用.getCode());
                data.setSourceType(MaterialStateEnum.启用.getDescription());
                data.setUseStatus("1");
            }else{
                data.setMaterialState(MaterialStateEnum.停用.getCode());
                data.setSourceType(MaterialStateEnum.停用.getDescription());
                data.setUseStatus("0");
            }
            beginList.add(data);
        }

        // Opening pass: each opening is treated as a flow ending just before the first real flow,
        // or at the period end when there are no flows, with its own quantity and state. Each call
        // also rewrites the first flow's started and stopped counts from that opening, so the
        // values left on it come from the last opening in the list.
        if(CollectionUtils.isNotEmpty(beginList)){
            for(RentCalculateCacheVO cache : cacheList){
                for(MaterialFlowVO begin : beginList){
                    dealFlowList(materialVO,cache,begin,CollectionUtils.isNotEmpty(flowList)?flowList.get(0):null,result,null);
                }
            }
        }

        // Flow pass: every flow interval, up to the next flow or the period end, is emitted for
        // each opening; an opening with use status "1" takes the flow's started count in state 启用,
        // otherwise its stopped count in state 停用. setBeginNum carries the counts forward from
        // flow i to flow i+1 as each interval is cut.
        if(CollectionUtils.isNotEmpty(flowList)){
            flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
            for(RentCalculateCacheVO cache : cacheList){
                for(MaterialFlowVO begin : beginList){
                    for(int i = 0;i < flowList.size();i++){
                        MaterialFlowVO detailVO = flowList.get(i);
                        MaterialFlowVO detailVO1 = i == flowList.size()-1?null:flowList.get(i+1);
                        dealFlowList(materialVO,cache,detailVO,detailVO1,result,"1".equals(begin.getUseStatus()));
                    }
                }
            }
        }
        // The pieces for this material are split at the settlement day before joining the shared
        // list.
        result = packResultCacheVo(result,day);
        resultList.addAll(result);

        // The log shows the whole accumulated list for the rent type, not just this material.
        logger.info("租赁方式：{}，组装结果：{}",rentType,JSONObject.toJSONString(resultList));
    }

    /**
     * 处理收货台账单据
     * @param materialVO
     * @param cache
     * @param detailVO
     * @param detailVO1
     * @param result
     * @param beginFlag
     */
    private void dealFlowList(MaterialVO materialVO, RentCalculateCacheVO cache,MaterialFlowVO detailVO,MaterialFlowVO detailVO1,List<RentCalculateCacheVO> result,Boolean beginFlag){
        // Cuts one interval from detailVO to just before detailVO1, or to the period end when
        // there is no next flow, clipped to the cache period, and adds it through setValue. A 退场
        // flow starts its interval at the beginning of the following day; a next flow of type 退场
        // ends the interval on its own date, any other next flow at the end of the day before. For
        // example, a flow on the 3rd followed by a non-退场 flow on the 10th gives the 3rd to the
        // 9th.
        if(detailVO1 != null){
            // Running counts are pushed forward to the next flow so that its own interval, cut in
            // a later call, sees them.
            setBeginNum(detailVO,detailVO1);
        }
        RentCalculateCacheVO vo = transferCacheVO(materialVO,detailVO,cache,beginFlag);
        // 退场类型台账单据 单据日期取 +1
        Date startDate = MaterialStateEnum.退场.getCode().equals(detailVO.getMaterialState()) ?
                DateUtil.beginOfDate(DateUtil.dayAddOne(detailVO.getOperationDate())):detailVO.getOperationDate();
        if(detailVO1 == null){
            // A flow dated after the period start begins the interval at its adjusted date, unless
            // it is after the period end, in which case nothing is added; a flow on or before the
            // period start uses the period start.
            if(DateUtil.compareDate(detailVO.getOperationDate(),cache.getStartDate()) > 0){
                // 单据日期 大于 合同结束日期，不处理
                if(DateUtil.compareDate(detailVO.getOperationDate(),cache.getEndDate()) > 0)
                    return;
                setValue(startDate,cache.getEndDate(),vo,result);
            }else{
                setValue(cache.getStartDate(),cache.getEndDate(),vo,result);
            }
        }else{
            // 非退场类型台账单据 单据日期取 -1
            Date endDate = MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState()) ?
                    detailVO1.getOperationDate() : DateUtil.endOfDate(DateUtil.daySubOne(detailVO1.getOperationDate()));
            // Same start rule as above; in addition, a next flow after the period end cuts the
            // interval at the period end instead of the computed end date.
            if(DateUtil.compareDate(detailVO.getOperationDate(),cache.getStartDate()) > 0){
                // 单据日期 大于 合同结束日期，不处理
                if(DateUtil.compareDate(detailVO.getOperationDate(),cache.getEndDate()) > 0)
                    return;
                // 单据日期1 大于 合同结束日期，按合同结束日期处理 否则按单据日期1
                if(DateUtil.compareDate(detailVO1.getOperationDate(),cache.getEndDate()) > 0){
                    setValue(startDate,cache.getEndDate(),vo,result);
                }else{
                    setValue(startDate,endDate,vo,result);
                }
            }else{
                // A flow on or before the period start clips its start to the period start and
                // applies the same end rule.
                if(DateUtil.compareDate(detailVO1.getOperationDate(),cache.getEndDate()) > 0){
                    setValue(cache.getStartDate(),cache.getEndDate(),vo,result);
                }else{
                    setValue(cache.getStartDate(),endDate,vo,result);
                }
            }
        }
    }

    /**
     * 处理开始-结束日期期初数
     * @param detailVO
     * @param detailVO1
     */
    private void setBeginNum(MaterialFlowVO detailVO,MaterialFlowVO detailVO1){
        // Derives the next flow's started and stopped counts from the current flow's. A 退场 flow
        // removes its quantity from the started count when its use status is "1", otherwise from
        // the stopped count; any other flow moves its quantity from stopped to started for use
        // status "1" and from started to stopped otherwise. For example, started 10 and stopped 4
        // followed by a non-退场 flow of 3 with use status "1" give 13 and 1.
        if(MaterialStateEnum.退场.getCode().equals(detailVO1.getMaterialState())){
            if("1".equals(detailVO1.getUseStatus())){
                detailVO1.setStartedNum(ComputeUtil.safeSub(detailVO.getStartedNum(),detailVO1.getNum()));
                detailVO1.setStopedNum(detailVO.getStopedNum());
            }else{
                detailVO1.setStartedNum(detailVO.getStartedNum());
                detailVO1.setStopedNum(ComputeUtil.safeSub(detailVO.getStopedNum(),detailVO1.getNum()));
            }
        }else{
            if("1".equals(detailVO1.getUseStatus())){
                detailVO1.setStartedNum(ComputeUtil.safeAdd(detailVO.getStartedNum(),detailVO1.getNum()));
                detailVO1.setStopedNum(ComputeUtil.safeSub(detailVO.getStopedNum(),detailVO1.getNum()));
            }else{
                detailVO1.setStartedNum(ComputeUtil.safeSub(detailVO.getStartedNum(),detailVO1.getNum()));
                detailVO1.setStopedNum(ComputeUtil.safeAdd(detailVO.getStopedNum(),detailVO1.getNum()));
            }
        }
    }

    /**
     * 设置租金明细初始值
     * @param startDate
     * @param endDate
     * @param vo
     * @param result
     */
    private void setValue(Date startDate,Date endDate,RentCalculateCacheVO vo,List<RentCalculateCacheVO> result){
        // A start after the end means an empty interval and nothing is added. The dates are
        // written onto vo even when its quantity is zero or negative, but only a positive quantity
        // reaches result.
        if(DateUtil.compareDate(startDate,endDate) > 0)
            return;
        vo.setStartDate(startDate);
        vo.setEndDate(endDate);
        if(ComputeUtil.isLessOrEqual(vo.getNum(),BigDecimal.ZERO)){
            return;
        }
        result.add(vo);
    }

    /**
     * 台账表单据转移为vo
     * @param materialVO
     * @param detailVO
     * @param cache
     * @param flag
     * @return
     */
    private RentCalculateCacheVO transferCacheVO(MaterialVO materialVO,MaterialFlowVO detailVO,RentCalculateCacheVO cache,Boolean flag){
        // Creates a fresh cache row for one interval: identifiers and rent type come from the
        // material, the price record from the contract period, daily or monthly by rent type. The
        // flag picks quantity and state: null takes the flow's own quantity and state (opening
        // pass), true the started count as 启用, false the stopped count as 停用.
        RentCalculateCacheVO vo = new RentCalculateCacheVO();

        String rentType = materialVO.getRentCalculationType();

        vo.setParameterId(materialVO.getId());
        vo.setContractDetailId(materialVO.getContractDetailId());
        vo.setRentType(rentType);
        if("0".equals(rentType)){
            vo.setDailyRecord(cache.getDailyRecord());
        }else if("1".equals(rentType)){
            vo.setMonthRecord(cache.getMonthRecord());
        }
        if (flag == null){
            vo.setNum(detailVO.getNum());
            vo.setMaterialState(detailVO.getMaterialState());
        }else if(flag){
            vo.setNum(detailVO.getStartedNum());
            vo.setMaterialState(MaterialStateEnum.启用.getCode());
        }else{
            vo.setNum(detailVO.getStopedNum());
            vo.setMaterialState(MaterialStateEnum.停用.getCode());
        }
        return vo;
    }

    /**
     * 比较新de cache vo 是否与老的相同，
     * 不相同则不合并，新的转成老的
     * 老的转为返回的列表
     *
     * @param vo1
     * @param vo2
     * @return
     */
    private boolean checkCacheVoIsMerge(RentCalculateCacheVO vo1,RentCalculateCacheVO vo2){

        if(!vo1.getMaterialState().equals(vo2.getMaterialState())){
            return true;
        }
        BigDecimal price1 = null;
        BigDecimal price2 = null;

        if(RENT_TYPE_DAY.equals(vo1.getRentType())){
            price1 = vo1.getDailyRecord().getUnitTaxPrice();
            price2 = vo2.getDailyRecord().getUnitTaxPrice();
            if(MaterialStateEnum.停用.getCode().equals(vo1.getMaterialState())){
                price1 = vo1.getDailyRecord().getStopUnitTaxPrice();
                price2 = vo2.getDailyRecord().getStopUnitTaxPrice();
            }
        }else if(RENT_TYPE_MONTH.equals(vo1.getRentType())){
            price1 = vo1.getMonthRecord().getUnitTaxPrice();
            price2 = vo2.getMonthRecord().getUnitTaxPrice();
            if(MaterialStateEnum.停用.getCode().equals(vo1.getMaterialState())){
                price1 = vo1.getMonthRecord().getStopUnitTaxPrice();
                price2 = vo2.getMonthRecord().getStopUnitTaxPrice();
            }
        }else{
            return true;
        }
        if(price1.equals(price2)){
            vo1.setEndDate(vo2.getEndDate());
            return false;
        }else{
            return true;
        }

    }

    /**
     * Splits monthly rows in state 启用 at the settlement day; daily rows and monthly rows in other
     * states pass through unchanged. The four anchors are DateUtil.monthDay applied with the
     * settlement day to the start date, one month after it, the end date and one month after that.
     */
    private List<RentCalculateCacheVO> packResultCacheVo(List<RentCalculateCacheVO> resultList,Integer day) {
        List<RentCalculateCacheVO> rtnList = new ArrayList<>();
        for(RentCalculateCacheVO vo: resultList){
            // 月租启用数据按结算日拆分
            if("1".equals(vo.getRentType()) && MaterialStateEnum.启用.getCode().equals(vo.getMaterialState())){
                    // 获取开始-结束月天数
                    Date startBeginDate = DateUtil.monthDay(vo.getStartDate(),day);
                    Date startEndDate = DateUtil.monthDay(DateUtil.monthAddOne(vo.getStartDate()),day);
                    Date endBeginDate = DateUtil.monthDay(vo.getEndDate(),day);
                    Date endEndDate = DateUtil.monthDay(DateUtil.monthAddOne(vo.getEndDate()),day);
                    // The start is compared with the start-month anchor. Before it, a row ending
                    // between that anchor and the next is cut into start to anchor and the
                    // following day to end; e.g. anchors Mar 20 and Apr 20 turn Mar 5 to Apr 10
                    // into Mar 5 to Mar 20 and Mar 21 to Apr 10. Rows ending after the next anchor
                    // also get a middle and a final piece. Rows ending before the anchor, or
                    // exactly on a compared anchor, fall to a branch that keeps them whole.
                    if(DateUtil.compareDay(vo.getStartDate(),startBeginDate) < 0){
                        //开始日 小于 起始日
                        if(DateUtil.compareDay(vo.getEndDate(),startBeginDate) < 0){
                            // 结束时间小于起始日，不处理
                            rtnList.add(vo);
                        }else if(DateUtil.compareDay(vo.getEndDate(),startBeginDate) > 0 && DateUtil.compareDay(vo.getEndDate(),startEndDate) < 0){
                            //结束时间 大于 起始日当天，小于 下月起始日
                            //开始时间 - 起始日
                            setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);
                            //起始日次日 - 结束时间
                            setRstValue(DateUtil.dayAddOne(startBeginDate),vo.getEndDate(),vo,rtnList);
                        }else if(DateUtil.compareDay(vo.getEndDate(),startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(),endBeginDate) < 0){
                            //结束时间 大于 下月起始日当天，小于 结束月的起始日当天
                            //开始时间 - 起始日
                            setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);

                            //起始日次日 - 结束月上月当天
                            Date endUpDate = DateUtil.monthDay(DateUtil.addMonths(vo.getEndDate(),-1),day);
                            // The middle piece ends at the settlement date one month before the
                            // end month if that lies after the next anchor, otherwise at the next
                            // anchor; the last piece starts the day after whichever was used.
                            Date endDate = null;
                            if(DateUtil.compareDay(endUpDate,startEndDate) > 0){
                                setRstValue(DateUtil.dayAddOne(startBeginDate),endUpDate,vo,rtnList);
                                endDate = endUpDate;
                            }else{
                                setRstValue(DateUtil.dayAddOne(startBeginDate),startEndDate,vo,rtnList);
                                endDate = startEndDate;
                            }

                            //结束月的起始日次日 结束时间
                            setRstValue(DateUtil.dayAddOne(endDate),vo.getEndDate(),vo,rtnList);

                        }else if(DateUtil.compareDay(vo.getEndDate(),startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(),endBeginDate) > 0){
                            //结束时间 大于 下月起始日当天，大于 结束月的起始日当天
                            //开始时间 - 起始日
                            setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);

                            // The middle piece up to the end-month anchor is added only when that
                            // anchor lies after the next anchor; the final piece always starts the
                            // day after the end-month anchor.
                            if(DateUtil.compareDay(endBeginDate,startEndDate) > 0){
                                //起始日次日 - 结束月的起始日
                                setRstValue(DateUtil.dayAddOne(startBeginDate),endBeginDate,vo,rtnList);
                            }
                            //结束月的起始日次日 - 结束时间
                            setRstValue(DateUtil.dayAddOne(endBeginDate),vo.getEndDate(),vo,rtnList);
                        }else{
                            //其他情况
                            rtnList.add(vo);
                        }
                    }else if (DateUtil.compareDay(vo.getStartDate(),startBeginDate) > 0){
                        //开始日 大于 起始日
                        //判断结束日 是否大于下月起始日
                        if(DateUtil.compareDay(vo.getEndDate(),startEndDate) < 0){
                            // Start after the start-month anchor: the first piece runs to the next
                            // anchor instead, and a row ending before that anchor stays whole.
                            rtnList.add(vo);
                        }else if(DateUtil.compareDay(vo.getEndDate(),startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(),endBeginDate) < 0){
                            //结束时间 大于 下月起始日当天，小于 结束月的起始日当天
                            //开始时间 - 下月起始日
                            setRstValue(vo.getStartDate(),startEndDate,vo,rtnList);

                            //下月起始日次日 - 结束月上月当天
                            Date endUpDate = DateUtil.monthDay(DateUtil.addMonths(vo.getEndDate(),-1),day);
                            // Unlike the branch above, no middle piece is added when the
                            // month-before date is not after the next anchor; the last piece then
                            // starts the day after the next anchor.
                            Date endDate = null;
                            if(DateUtil.compareDay(endUpDate,startEndDate) > 0){
                                setRstValue(DateUtil.dayAddOne(startEndDate),endUpDate,vo,rtnList);
                                endDate = endUpDate;
                            }else{
                                endDate = startEndDate;
                            }

                            //结束月的起始日次日 结束时间
                            setRstValue(DateUtil.dayAddOne(endDate),vo.getEndDate(),vo,rtnList);

                        }else if(DateUtil.compareDay(vo.getEndDate(),startEndDate) > 0 && DateUtil.compareDay(vo.getEndDate(),endBeginDate) > 0){
                            //结束时间 大于 下月起始日当天，大于 结束月的起始日当天
                            //开始时间 - 下月起始日
                            setRstValue(vo.getStartDate(),startEndDate,vo,rtnList);

                            // Same rule as the matching branch above, counted from the next anchor
                            // instead of the start-month anchor.
                            if(DateUtil.compareDay(endBeginDate,startEndDate) > 0){
                                //下月起始日次日 - 结束月的起始日
                                setRstValue(DateUtil.dayAddOne(startEndDate),endBeginDate,vo,rtnList);
                            }
                            //结束月的起始日次日 - 结束时间
                            setRstValue(DateUtil.dayAddOne(endBeginDate),vo.getEndDate(),vo,rtnList);
                        }else{
                            //其他情况
                            rtnList.add(vo);
                        }
                    }else{
                        //开始日 等于 起始日
                        //开始日当天 - 起始日
                        setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);
                        //起始日次日 - 结束时间
                        if(DateUtil.compareDay(vo.getEndDate(),startBeginDate) > 0){
                            // Start on the anchor itself: the first piece covers the anchor day,
                            // and the rest of the row follows only if it ends later.
                            setRstValue(DateUtil.dayAddOne(startBeginDate),vo.getEndDate(),vo,rtnList);
                        }
                    }
            }else{
                // Daily rows and monthly rows in other states are kept as the same object.
                rtnList.add(vo);
            }
        }
        // The output is ordered by start date only, so pieces of different periods may interleave.
        rtnList.sort(Comparator.comparing(RentCalculateCacheVO::getStartDate));
        return rtnList;
    }

    /**
     * Copies quantity, state, rent type, monthly record, parameter id and contract type onto a new
     * row with the given dates; the contract detail id and the daily record are not copied, so
     * split pieces carry no contract detail id.
     */
    private void setRstValue(Date start, Date end, RentCalculateCacheVO vo, List<RentCalculateCacheVO> rtnList) {
        RentCalculateCacheVO rstvo = new RentCalculateCacheVO();
        rstvo.setStartDate(start);
        rstvo.setEndDate(end);
        rstvo.setNum(vo.getNum());
        rstvo.setMaterialState(vo.getMaterialState());
        rstvo.setRentType(vo.getRentType());
        rstvo.setMonthRecord(vo.getMonthRecord());
        rstvo.setParameterId(vo.getParameterId());
        rstvo.setContractType(vo.getContractType());
        rtnList.add(rstvo);
    }

    /**
     * 查询合同关联的变更信息，再将合同信息与变更信息合并，构造缓存数据
     * @param contract 合同信息
     * @param endDate  合同截止日期
     * @return {"合同租赁方式 0:日常赁 1:月承包租赁":[合同明细id:[合同明细信息、变更明细信息。。。]]}
     */
    private Map<String,Map<Long,List<RentCalculateCacheVO>>> getContractRecord(ContractEntity contract, Date endDate){
        // Only change records in state "1" or "3" with a change date on or before the window end
        // are used, oldest first, because each one closes the period opened by the one before.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId",new Parameter("eq",contract.getId()));
        queryParam.getParams().put("billState",new Parameter("in","1,3"));
        queryParam.getParams().put("changeDate",new Parameter("le",endDate));
        queryParam.getOrderMap().put("changeDate","asc");
        // 查询已生效变更记录
        List<RecordEntity> recordList = recordService.queryList(queryParam,false);

        Map<String,Map<Long,List<RentCalculateCacheVO>>> rtnMap = new HashMap<>();
        // The sign date is joined with the contract's creation time through DateUtil.concatDate;
        // it becomes the start of a detail's first period.
        Date signDate = DateUtil.concatDate(contract.getSignDate(),contract.getCreateTime());
        int version = 0;
        // Without change records the contract's own rows form a single period from the sign date
        // to the end date, version 0.
        if(CollectionUtils.isEmpty(recordList)){
            packContractMap(contract,rtnMap,signDate,endDate,version,signDate);
            logger.info("<<<<合同未查询到变更记录，返回信息：{}",JSONObject.toJSONString(rtnMap));
            return rtnMap;
        }
        List<Long> recordIds = recordList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam param = new QueryParam();
        // All daily and monthly change rows are loaded in two queries, grouped by record id and
        // attached to their records.
        param.getParams().put("recordId",new Parameter("in",recordIds));
        // 变更明细日租信息
        List<RecordDailyRentEntity> dailyList = dailyRecordService.queryList(param,false);
        // 变更明细月租信息
        List<RecordMonthRentEntity> monthList = monthRecordService.queryList(param,false);

        Map<Long,List<RecordDailyRentEntity>> dayMap = dailyList.stream().collect(Collectors.groupingBy(RecordDailyRentEntity::getRecordId));
        Map<Long,List<RecordMonthRentEntity>> monthMap = monthList.stream().collect(Collectors.groupingBy(RecordMonthRentEntity::getRecordId));

        Date startDate = null;
        Date changeDate = null;
        // Walks the records in change-date order. A record whose change date is not before the
        // current start produces one period per change row, from the current start to the day
        // before the change date, with the record's prices and the current version; the start then
        // moves to that change date and the version goes up. A record dated before the current
        // start adds nothing and keeps the version.
        for(int i = 0; i < recordList.size();i++){
            RecordEntity record = recordList.get(i);
            record.setDailyRentList(dayMap.get(record.getId()));
            record.setMonthRentList(monthMap.get(record.getId()));
            // The very first start is the first record's own sign date with its creation time.
            if(startDate == null){
                startDate = DateUtil.concatDate(record.getSignDate(),record.getCreateTime());
            }
            // changeDate keeps the last record's value even when that record adds nothing, and is
            // used after the loop as the start of the contract's current period.
            changeDate = DateUtil.concatDate(record.getChangeDate(),record.getCreateTime());
            if(DateUtil.compareDate(startDate,changeDate) <= 0){
                // <=0 情况，数据正常，分割时间
                // 处理日租
                if(CollectionUtils.isNotEmpty(record.getDailyRentList())){
                    Map<Long, List<RentCalculateCacheVO>> detailMap = rtnMap.get(RENT_TYPE_DAY);
                    if (detailMap == null) {
                        detailMap = new HashMap<>();
                    }
                    for(RecordDailyRentEntity detail : record.getDailyRentList()){
                        RentCalculateCacheVO vo = new RentCalculateCacheVO();
                        vo.setRentType("0");
                        if(null != detail.getMaterialId()){
                            vo.setMaterialId(detail.getMaterialId());
                        }else{
                            vo.setMaterialId(detail.getMaterialTypeId());
                        }
                        // Change rows are keyed by their source id, so they share a list with the
                        // contract detail whose id equals it.
                        vo.setContractDetailId(detail.getSourceBid());
                        vo.setStartDate(startDate);
                        // A detail with no period yet whose start is not the sign day starts from
                        // the sign date instead, so its first period reaches back to signing.
                        if(!DateUtil.isSameDay(startDate,signDate) && !detailMap.containsKey(vo.getContractDetailId())){
                            vo.setStartDate(signDate);
                        }
                        // The period ends one day before the change takes effect, e.g. a change on
                        // Mar 10 closes the previous period on Mar 9.
                        vo.setEndDate(DateUtil.daySubOne(changeDate));
                        vo.setNum(detail.getCount());
                        vo.setContractType(1);
                        vo.setDailyRecord(BeanMapper.map(detail,RecordDailyRentVO.class));
                        vo.setVersion(version);
                        packCacheMap(vo,detailMap);
                    }

                    // The per-type map is stored back because it may have been created here.
                    rtnMap.put(RENT_TYPE_DAY, detailMap);
                }

                // 处理月租
                if (CollectionUtils.isNotEmpty(record.getMonthRentList())) {
                    Map<Long, List<RentCalculateCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
                    if (detailMap == null) {
                        detailMap = new HashMap<>();
                    }
                    for (RecordMonthRentEntity detail : record.getMonthRentList()) {
                        RentCalculateCacheVO vo = new RentCalculateCacheVO();
                        vo.setRentType("1");
                        if(null != detail.getMaterialId()){
                            vo.setMaterialId(detail.getMaterialId());
                        }else{
                            vo.setMaterialId(detail.getMaterialTypeId());
                        }
                        vo.setContractDetailId(detail.getSourceBid());
                        vo.setStartDate(startDate);
                        if(!DateUtil.isSameDay(startDate,signDate) && !detailMap.containsKey(vo.getContractDetailId())){
                            vo.setStartDate(signDate);
                        }
                        vo.setEndDate(DateUtil.daySubOne(changeDate));
                        vo.setNum(detail.getCount());
                        vo.setContractType(1);
                        vo.setMonthRecord(BeanMapper.map(detail, RecordMonthRentVO.class));
                        vo.setVersion(version);
                        packCacheMap(vo,detailMap);
                    }

                    rtnMap.put(RENT_TYPE_MONTH, detailMap);
                }
                startDate = DateUtil.concatDate(record.getChangeDate(),record.getCreateTime());
                version++;
            }
        }
        // The contract's current rows then cover the last change date through the end date at the
        // final version.
        packContractMap(contract,rtnMap,changeDate,endDate,version,signDate);
        logger.info("<<<<处理合同信息结束，处理结果：{}",JSONObject.toJSONString(rtnMap));
        return rtnMap;
    }

    /**
     * 组装CacheVO
     * @param vo
     * @param map
     */
    private void packCacheMap(RentCalculateCacheVO vo,Map<Long,List<RentCalculateCacheVO>> map){
        // Appends the row to the list for its contract detail id, creating the list on first use;
        // every caller passes a non-null map, so rows collect in the caller's map in the order
        // added.
        if(map == null)
            map = new HashMap<>();
        if(map.containsKey(vo.getContractDetailId())){
            map.get(vo.getContractDetailId()).add(vo);
        }else{
            map.put(vo.getContractDetailId(),new ArrayList<RentCalculateCacheVO>(Arrays.asList(vo)));
        }
    }

    /**
     * 组装合同明细信息转换报表数据封装
     * @param contract
     * @param rtnMap
     * @param startDate
     * @param endDate
     * @param version
     */
    private void packContractMap(ContractEntity contract,Map<String,Map<Long,List<RentCalculateCacheVO>>> rtnMap,Date startDate,Date endDate,int version,Date signDate){

        // A start after the end date gives no period. Otherwise each contract daily and monthly
        // rent row becomes one period from startDate to endDate with the given version, its record
        // mapped from the contract row with the source id set to that row's id.
        if(DateUtil.compareDate(endDate,startDate) < 0)
            return;
        if(CollectionUtils.isNotEmpty(contract.getDailyRentList())){
            Map<Long,List<RentCalculateCacheVO>> detailMap = rtnMap.get("0");
            if(detailMap == null){
                detailMap = new HashMap<>();
            }
            RecordDailyRentVO record = new RecordDailyRentVO();
            for(ContractDailyRentEntity detail : contract.getDailyRentList()){
                RentCalculateCacheVO vo = new RentCalculateCacheVO();
                vo.setRentType("0");
                if(null != detail.getMaterialId()){
                    vo.setMaterialId(detail.getMaterialId());
                }else{
                    vo.setMaterialId(detail.getMaterialTypeId());
                }
                vo.setContractDetailId(detail.getId());
                vo.setStartDate(startDate);
                // A contract detail not yet in the map, such as one with no change rows, starts at
                // the sign date unless the start already falls on the sign day.
                if(!DateUtil.isSameDay(startDate, signDate) && !detailMap.containsKey(vo.getContractDetailId())){
                    vo.setStartDate(signDate);
                }
                vo.setEndDate(endDate);
                vo.setNum(detail.getCount());
                // Contract type 0 marks periods built from contract rows; periods from change rows
                // carry 1.
                vo.setContractType(0);
                record = BeanMapper.map(detail,RecordDailyRentVO.class);
                record.setSourceBid(detail.getId());
                vo.setDailyRecord(record);
                vo.setVersion(version);
                packCacheMap(vo,detailMap);
            }

            rtnMap.put(RENT_TYPE_DAY,detailMap);
        }
        if(CollectionUtils.isNotEmpty(contract.getMonthRentList())){
            Map<Long,List<RentCalculateCacheVO>> detailMap = rtnMap.get("1");
            if(detailMap == null){
                detailMap = new HashMap<>();
            }
            RecordMonthRentVO record = new RecordMonthRentVO();
            for(ContractMonthRentEntity detail : contract.getMonthRentList()){
                RentCalculateCacheVO vo = new RentCalculateCacheVO();
                vo.setRentType("1");
                if(null != detail.getMaterialId()){
                    vo.setMaterialId(detail.getMaterialId());
                }else{
                    vo.setMaterialId(detail.getMaterialTypeId());
                }
                vo.setContractDetailId(detail.getId());
                vo.setStartDate(startDate);
                if(!DateUtil.isSameDay(startDate, signDate) && !detailMap.containsKey(vo.getContractDetailId())){
                    vo.setStartDate(signDate);
                }
                vo.setEndDate(endDate);
                vo.setNum(detail.getCount());
                vo.setContractType(0);
                record = BeanMapper.map(detail, RecordMonthRentVO.class);
                record.setSourceBid(detail.getId());
                vo.setMonthRecord(record);
                vo.setVersion(version);
                packCacheMap(vo,detailMap);
            }

            rtnMap.put(RENT_TYPE_MONTH,detailMap);
        }
    }

    /**
     * Multiplies price, day or month count and quantity through ComputeUtil.safeMultiply, e.g. 2.5
     * × 30 × 4 = 300. The count is unboxed by new BigDecimal, so it must not be null.
     */
    private BigDecimal getMny(BigDecimal price,Integer days,BigDecimal num){
        return ComputeUtil.safeMultiply(price,new BigDecimal(days),num);
    }

}
