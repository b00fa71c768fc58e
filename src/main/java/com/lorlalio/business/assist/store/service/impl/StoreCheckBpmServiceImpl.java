/*
 * Hooks a stock-take bill into the shared bill workflow: it is registered as the Spring bean
 * "storeCheck" and implements the before/after callbacks of ICommonBusinessService, each keyed by
 * the bill id. Submission and approval are refused while any other bill of the same store sorts
 * later, first by check date and then by creation time. After approval, lines with a positive
 * difference are posted as inbound stock flows through StoreManageService, and negative ones are
 * handed to the check service's checkOut. Before un-approval, the bill is refused if its inbound
 * stock was taken, locked or used by later outbound or rental-out flows, or if a later bill in
 * state ZERO, ONE or THREE exists; otherwise the outbound and then the inbound postings are rolled
 * back.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.business.assist.store.bean.StoreCheckDetailEntity;
import com.lorlalio.business.assist.store.bean.StoreCheckEntity;
import com.lorlalio.business.assist.store.consts.InOutTypeEnum;
import com.lorlalio.business.assist.store.consts.StoreCommonConsts;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.service.IInOutService;
import com.lorlalio.business.assist.store.service.IStoreCheckService;
import com.lorlalio.business.assist.store.service.StoreManageService;
import com.lorlalio.business.assist.store.util.StoreManageUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 工作流处理类
 */
@Service("storeCheck")
public class StoreCheckBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads stock-take bills with their detail lines, lists bills by query, and performs the
     * deficit checkOut.
     */
    @Autowired
    private IStoreCheckService checkService;

    /**
     * Stock flow records, queried both for the latest inbound price and for later outbound use of
     * the same materials.
     */
    @Autowired
    private IFlowService flowService;

    /**
     * In/out records whose out and locked quantities show whether this bill's inbound stock has
     * been taken.
     */
    @Autowired
    private IInOutService iInOutService;

    /**
     * Posts inbound flows on approval and rolls postings back on un-approval.
     */
    @Autowired
    private StoreManageService storeManageService;

    /**
     * Rental material flows, checked for rent-out bills created after this one.
     */
    @Autowired
    private IRmatFlowService rmatFlowService;


    /**
     * The bill id must resolve to a stored bill, or the getCreateTime call below throws a
     * NullPointerException. No bill-state filter is applied, so a later bill in any state blocks
     * submission.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("-----");
        // 查询是否已存在此仓库盘点日期晚于当前盘点单的单据（含草稿），存在则不允许提交
        StoreCheckEntity storeCheckEntity =  checkService.selectById(billId);
        // 格式化日期精确到时分秒
        String createTime =  DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", storeCheckEntity.getCreateTime());
        // The check date orders bills only to the day, so creation time breaks ties. A bill with
        // the same check date created one second later blocks this one, while a bill created
        // earlier does not.
        String checkDate =  DateFormatUtil.formatDate("yyyy-MM-dd", storeCheckEntity.getCheckDate());
        QueryWrapper<StoreCheckEntity> checkWrapper = new QueryWrapper<>();
        // The own id is excluded here, although the strict greater-than tests alone would never
        // match the bill itself.
        checkWrapper.ne("id",storeCheckEntity.getId());
        checkWrapper.eq("store_id",storeCheckEntity.getStoreId());
        checkWrapper.apply(" (check_date > '" + checkDate + "' or (check_date = '" + checkDate + "' and " +
                "create_time > '" + createTime + "'))", new Object[0]);
        List<StoreCheckEntity> checkList =  checkService.list(checkWrapper);
        if(checkList.size()>0){
            return CommonResponse.error("存在大于该盘点单盘点日期单据，不允许提交！");
        }
        return CommonResponse.success();
    }

    /**
     * Submission needs no follow-up work; this and the other empty hooks return success so the
     * workflow carries on.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Repeats the submit-time ordering check at approval time, so a later bill for the same store
     * created after this one was submitted still blocks approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("-----");
        // 查询是否已存在大于此盘点日期的单据，则不允许提交
        StoreCheckEntity storeCheckEntity =  checkService.selectById(billId);
        // 格式化日期精确到时分秒
        String createTime =  DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", storeCheckEntity.getCreateTime());
        String checkDate =  DateFormatUtil.formatDate("yyyy-MM-dd", storeCheckEntity.getCheckDate());
        QueryWrapper<StoreCheckEntity> checkWrapper = new QueryWrapper<>();
        checkWrapper.ne("id",storeCheckEntity.getId());
        checkWrapper.eq("store_id",storeCheckEntity.getStoreId());
        checkWrapper.apply(" (check_date > '" + checkDate + "' or (check_date = '" + checkDate + "' and " +
                "create_time > '" + createTime + "'))", new Object[0]);
        List<StoreCheckEntity> checkList =  checkService.list(checkWrapper);
        if(checkList.size()>0){
            return CommonResponse.error("存在大于该盘点单盘点日期单据，不允许提交！");
        }
        return CommonResponse.success();
    }

    /**
     * 盘点单审核后，根据盘点明细的盘盈/盘亏数量进行库存处理：盘盈录入入库，盘亏录入出库
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        // 获取盘点单盘点盈余集合，盘点亏损集合
        StoreCheckEntity entity = checkService.selectById(billId);
        // Detail lines come with the loaded bill and are iterated directly, so the list is
        // expected to be non-null here.
        List<StoreCheckDetailEntity> checkSubList = entity.getCheckSubList();
        List<StoreCheckDetailEntity> subList = new ArrayList<>();
        List<StoreCheckDetailEntity> outList = new ArrayList<>();
        // Lines are split by the sign of inventory. Null and zero lines go to neither list, so
        // only a counted difference moves stock: inventories 4, 0 and -2 give one inbound line and
        // one outbound line.
        checkSubList.forEach(item -> {
            if (item.getInventory() != null && item.getInventory().compareTo(BigDecimal.ZERO) > 0) {
                subList.add(item);
            }
            if (item.getInventory() != null && item.getInventory().compareTo(BigDecimal.ZERO) < 0) {
                outList.add(item);
            }
        });
        logger.info("入库集合体：" + JSONObject.toJSONString(subList));
        logger.info("出库集合体：" + JSONObject.toJSONString(outList));
        StoreManageVO storeManageVO = new StoreManageVO();
        // 获取id集合
        List<Long> longs = new ArrayList<>();
        // Holds only this bill's id; it serves as the rollback source ids for the inbound posting
        // and as the argument to checkOut.
        longs.add(entity.getId());
        // With no surplus lines the whole inbound block is skipped, and storeManageVO is never
        // filled or sent.
        if (subList.size() > 0) {
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.周转材盘盈入库);
            ArrayList<FlowVO> flowVOS = new ArrayList<>();
            subList.forEach(item -> {
                // Each flow starts from getFlowVO with the surplus-inbound type and 0, then takes
                // its header fields from the bill and its material fields and quantity from the
                // line.
                FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.周转材盘盈入库, 0);
                // 仓库信息
                flowVO.setStoreId(entity.getStoreId());
                flowVO.setStoreName(entity.getStoreName());
                // 项目信息
                flowVO.setProjectId(entity.getProjectId());
                flowVO.setProjectName(entity.getProjectName());
                // 组织机构
                flowVO.setOrgId(entity.getOrgId());
                flowVO.setOrgName(entity.getOrgName());
                flowVO.setParentOrgId(entity.getParentOrgId());
                flowVO.setParentOrgCode(entity.getParentOrgCode());
                flowVO.setParentOrgName(entity.getParentOrgName());
                // 操作人
                flowVO.setEmployeeId(entity.getEmployeeId());
                flowVO.setEmployeeName(entity.getEmployeeName());
                // 物料基础信息
                flowVO.setMaterialCategoryId(item.getMaterialCategoryId());
                flowVO.setMaterialCategoryName(item.getMaterialCategoryName());
                flowVO.setMaterialId(item.getMaterialId());
                flowVO.setMaterialName(item.getMaterialName());
                flowVO.setMaterialSpec(item.getSpec());
                flowVO.setMaterialUnitId(item.getUnit());
                flowVO.setMaterialUnitName(item.getUnitName());
                //库存
                flowVO.setNum(item.getInventory());
                // 获取最近一次进场物资的价格
                QueryWrapper<FlowEntity> wrapper = new QueryWrapper<>();
                // Unit prices come from the newest inbound flow of the same material in the same
                // store, ordered by source bill date and cut to one row by limit 0,1. If there is
                // no such flow, the prices keep whatever getFlowVO set.
                wrapper.eq("store_id", entity.getStoreId());
                wrapper.eq("material_id", item.getMaterialId());
                wrapper.eq("in_out_flag", StoreCommonConsts.IN_OUT_TYPE_IN);
                wrapper.orderByDesc("source_bill_date");
                wrapper.last("limit 0,1");
                List<FlowEntity> flowList = flowService.list(wrapper);
                if (!flowList.isEmpty()) {
                    FlowEntity flowEntity = flowList.get(0);
                    flowVO.setTaxPrice(flowEntity.getTaxPrice());
                    flowVO.setPrice(flowEntity.getPrice());
                    flowVO.setTaxRate(flowEntity.getTaxRate());
                }
                //含税金额
                flowVO.setTaxMny(ComputeUtil.safeMultiply(flowVO.getTaxPrice(), item.getInventory()));
                //无税金额
                flowVO.setMny(ComputeUtil.safeMultiply(flowVO.getPrice(), item.getInventory()));
                // 税额
                flowVO.setTax(ComputeUtil.safeSub(flowVO.getTaxMny(), flowVO.getMny()));
                // The amounts above scale the found prices by the surplus quantity: tax price
                // 11.3, price 10 and quantity 2 give a tax amount of 22.6, a net amount of 20 and
                // a tax of 2.6. The source fields link each flow back to this bill and line, and
                // un-approval finds these flows again by source_id.
                flowVO.setSourceId(entity.getId());
                flowVO.setSourceDetailId(item.getId());
                flowVO.setSourceBillCode(entity.getBillCode());
                flowVO.setSourceBillDate(entity.getCheckDate());
                flowVOS.add(flowVO);
            });
            storeManageVO.setFlowVOList(flowVOS);
            storeManageVO.setSourceId(billId);
            storeManageVO.setSourceIdsForRollBack(longs);
            // All surplus flows are posted in one call, under the bill id as source.
            storeManageService.inOutStore(storeManageVO);
        }
        if (outList.size() > 0) {
            logger.info("id集合体：" + JSONObject.toJSONString(longs));
            // Only the bill id list is passed here; outList itself is used just for the emptiness
            // test and the log line.
            checkService.checkOut(longs);
        }

        return CommonResponse.success();
    }

    // 只允许弃审最新盘点单据：只允许弃审最新一条盘点单，若下存在入库物料被后续单据出入库使用，则不允许弃审；

    // 1、后续不存在盘点单；
    //2、没有物资被下游占用；

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 查询盘点日期是否为最新单据
        StoreCheckEntity storeCheckEntity =  checkService.selectById(billId);
        // Both values are formatted once and reused in every creation-time and check-date filter
        // below, with the same day and second precision as the submit check.
        String checkDate =  DateFormatUtil.formatDate("yyyy-MM-dd", storeCheckEntity.getCheckDate());
        String createTime =  DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", storeCheckEntity.getCreateTime());
        // 查询此次盘点入库物资是否已被占用
        QueryWrapper<FlowEntity> wrapper = new QueryWrapper<>();
        // Finds the inbound flows this bill posted on approval by source_id. When there are none,
        // for example a bill with no surplus lines, all three usage checks are skipped.
        wrapper.eq("source_id", billId);
        wrapper.eq("in_out_flag", StoreCommonConsts.IN_OUT_TYPE_IN);
        List<FlowEntity> list = flowService.list(wrapper);
        List<Long> inIds = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<Long> inMaterialIds = list.stream().map(FlowEntity::getMaterialId).collect(Collectors.toList());
        if (inIds.size() > 0){
            // 校验是否被周转材占用
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            // A positive outNum or outLockNum on any in/out record tied to these inbound flows
            // means part of that stock is issued or reserved, so un-approval stops at the first
            // such record.
            queryWrapper.eq("in_bill_id", billId);
            queryWrapper.in("in_flow_id", inIds);
            List<InOutEntity> entities = iInOutService.list(queryWrapper);
            for (InOutEntity entity : entities) {
                if (entity.getOutNum().compareTo(BigDecimal.ZERO) > 0  || entity.getOutLockNum().compareTo(BigDecimal.ZERO) > 0 ){
                    return CommonResponse.error("该盘点单的入库物资已被占用，无法弃审！");
                }
            }
            // 查询物资是否被下游使用，
            QueryWrapper<FlowEntity> wrapper2 = new QueryWrapper<>();
            // Outbound flows from any other source, for the same store and any of these material
            // ids, created strictly after this bill, count as downstream use. Materials are
            // matched by id only, not by the specific inbound flow.
            wrapper2.orderByDesc("create_time");
            wrapper2.eq("in_out_flag", StoreCommonConsts.IN_OUT_TYPE_OUT);
            wrapper2.in("material_id", inMaterialIds);
            wrapper2.eq("store_id", storeCheckEntity.getStoreId());
            wrapper2.ne("source_id", billId);
            wrapper2.apply(" (create_time > '" + createTime + "')", new Object[0]);
            List<FlowEntity> list1 = flowService.list(wrapper2);
            if (CollectionUtils.isNotEmpty(list1)) {
                return CommonResponse.error("物资已被下游引用，无法弃审！");
            }
            // 查询物资是否被租赁下游使用（租出出库单）
            QueryWrapper<RmatFlowEntity> wrapper3 = new QueryWrapper<>();
            // The same creation-time test is applied to rental flows of bill type 租出出库单, so stock
            // rented out after this bill also blocks un-approval.
            wrapper3.orderByDesc("create_time");
            wrapper3.eq("bill_type_code", BillTypeEnum.租出出库单.getCode());
            wrapper3.in("material_id", inMaterialIds);
            wrapper3.eq("store_id", storeCheckEntity.getStoreId());
            wrapper3.apply(" (create_time > '" + createTime + "')", new Object[0]);
            List<RmatFlowEntity> list2 = rmatFlowService.list(wrapper3);
            if (CollectionUtils.isNotEmpty(list2)) {
                return CommonResponse.error("物料已被下游引用，无法弃审！");
            }
        }
        // Unlike the submit check, only bills in states ZERO, ONE or THREE count here. The own id
        // needs no exclusion because the strict greater-than comparisons never match the bill
        // itself.
        QueryWrapper<StoreCheckEntity> checkWrapper = new QueryWrapper<>();
        checkWrapper.eq("store_id",storeCheckEntity.getStoreId());
        List<Integer> billstates = new ArrayList<>();
        billstates.add(StoreCommonConsts.ZERO);
        billstates.add(StoreCommonConsts.ONE);
        billstates.add(StoreCommonConsts.THREE);
        checkWrapper.in("bill_state",billstates);
        checkWrapper.apply(" (check_date > '" + checkDate + "' or (check_date = '" + checkDate + "' and " +
                "create_time > '" + createTime + "'))", new Object[0]);
        List<StoreCheckEntity> checkList =  checkService.list(checkWrapper);
        if(checkList.size()>0){
            return CommonResponse.error("该盘点单后已存在盘点单，无法弃审！");
        }

        // 回滚库存  先回滚出库在回滚入库
        StoreManageVO storeManageVO = new StoreManageVO();
        List<Long> SourceIds = new ArrayList<>();
        // The bill is loaded again with its detail lines to decide which postings to roll back.
        StoreCheckEntity entity = checkService.selectById(billId);
        List<StoreCheckDetailEntity> checkSubList = entity.getCheckSubList();
        Boolean checkInFlag = false;
        Boolean checkOutFlag = false;
        // Sets one flag per direction and stops once both are seen; null and zero lines set
        // neither. For inventories 5, 0 and -3, the first line sets checkInFlag, the zero hits the
        // >= 0 continue, and the third sets checkOutFlag and breaks.
        for (StoreCheckDetailEntity item : checkSubList) {
            if (item.getInventory() == null) {
                continue;
            }
            // 如果大于0则为盘盈,有入库
            if (item.getInventory().compareTo(BigDecimal.ZERO) > 0){
                checkInFlag = true;
                if (checkOutFlag){
                    break;
                }
            }
            if (item.getInventory().compareTo(BigDecimal.ZERO) >= 0){
                continue;
            }
            checkOutFlag = true;
            if (checkInFlag){
                break;
            }
        }
        // One VO serves both rollbacks: the source id, store, rollback ids and
        // setOutEffectiveON(true) stay fixed, and only the in/out type changes between the calls.
        SourceIds.add(billId);
        storeManageVO.setSourceId(billId);
        storeManageVO.setStoreId(entity.getStoreId());
        storeManageVO.setInOutTypeEnum(InOutTypeEnum.周转材盘亏出库);
        storeManageVO.setSourceIdsForRollBack(SourceIds);
        storeManageVO.setOutEffectiveON(true);
        // The deficit outbound is rolled back first. If it fails, the service's message is
        // returned and the inbound rollback is never attempted.
        if (checkOutFlag) {
            CommonResponse<StoreManageVO> storeManageVOCommonResponse = storeManageService.inOutStoreRollback(storeManageVO);
            if (!storeManageVOCommonResponse.isSuccess()){
                return CommonResponse.error(storeManageVOCommonResponse.getMsg());
            }
        }
        // The surplus inbound rollback reuses the VO with only the type switched, and a failure
        // returns the service's message as the error.
        if (checkInFlag){
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.周转材盘盈入库);
            CommonResponse<StoreManageVO> storeManageVOCommonResponse = storeManageService.inOutStoreRollback(storeManageVO);
            if (!storeManageVOCommonResponse.isSuccess()){
                return CommonResponse.error(storeManageVOCommonResponse.getMsg());
            }
        }
        return CommonResponse.success();
    }

    /**
     * Nothing runs after un-approval, because the stock rollback has already been done in the
     * before hook.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
