/*
 * Saves purchase orders and keeps contract amounts and requirement-plan quantities in step with
 * them. saveOrUpdate checks the order's money against the contract total and gives new orders a
 * bill code. For an existing order it gives back the quantities its stored lines held on their
 * plan lines, then deducts the incoming lines' quantities, refusing any plan line that would drop
 * below zero. updatePlanState recomputes, per plan, whether its lines are unreferenced, partly
 * referenced or fully referenced by orders. selectMnyByLotId adds three mapper totals for a lot.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderEntity;
import com.lorlalio.business.promaterial.order.mapper.PurchaseOrderMapper;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderDetailService;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderService;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderDetailVO;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderVO;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.PlanMapper;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPlanService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("purchaseOrderService")
public class PurchaseOrderServiceImpl extends BaseServiceImpl<PurchaseOrderMapper, PurchaseOrderEntity> implements IPurchaseOrderService {

    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Bill-code rule key; it is sent with the current tenant id only when a new order needs a
     * number.
     */
    private static final String BILL_CODE = "PURCHASE_ORDER";
    @Autowired
    private IPurchaseOrderService service;
    @Autowired
    private IPurchaseOrderDetailService purchaseOrderDetailService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private PurchaseOrderMapper orderMapper;
    @Autowired
    private PlanMapper planMapper;
    @Autowired
    private IPlanService planService;
    @Autowired
    private IPlanDetailService planDetailService;

    /**
     * Rolls back on any Exception, including the BusinessException thrown when bill code
     * generation fails or when every submitted line is marked deleted.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<PurchaseOrderVO> saveOrUpdate(PurchaseOrderVO purchaseOrderVO) {
        PurchaseOrderEntity entity = BeanMapper.map(purchaseOrderVO, PurchaseOrderEntity.class);

        // 保存时金额控制
        if(StringUtils.isNotEmpty(purchaseOrderVO.getContractCode())){
            //查询合同信息
            ContractEntity contractEntity= contractService .getById(purchaseOrderVO.getContractId());
            //下达之状态数组
            ArrayList<Integer> list = new ArrayList<Integer>();
            // Orders in these three states (committed, passed, approving) count as already issued
            // against the contract.
            list.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
            list.add(BillStateEnum.PASSED_STATE.getBillStateCode());
            list.add(BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
            QueryWrapper<PurchaseOrderEntity> purchaseOrderQuery = new QueryWrapper<>();
            // Aggregate select that yields one row holding the summed money; IFNULL turns the sum
            // into 0 when no order matches.
            purchaseOrderQuery.select("IFNULL(sum(money_sum),0) AS moneySum");
            purchaseOrderQuery.in("bill_state",list);
            purchaseOrderQuery.in("contract_id",purchaseOrderVO.getContractId());
            if(purchaseOrderVO.getId()!=null){
                // Leaves out the order being edited, so its stored amount is not added on top of
                // the incoming amount.
                purchaseOrderQuery.ne("id",purchaseOrderVO.getId());
            }
            // Passing false lets getOne return the first row rather than throw when more than one
            // row comes back.
            PurchaseOrderEntity purchaseOrderEntity = service.getOne(purchaseOrderQuery,false);
            BigDecimal contractTaxMnySum = contractEntity.getContractTaxMny();
            if(Objects.nonNull(purchaseOrderEntity)){
                BigDecimal moneySum = new BigDecimal("0");
                if(Objects.nonNull(purchaseOrderEntity.getMoneySum())){
                    moneySum = purchaseOrderEntity.getMoneySum();
                }
                // Example: 800 already issued plus 300 in this order, against a contract of 1000,
                // gives 100, which is above zero, so the save is refused.
                BigDecimal subtract = moneySum.add(purchaseOrderVO.getMoneySum()).subtract(contractTaxMnySum);
                if(subtract.compareTo(BigDecimal.ZERO)>0){
                    return CommonResponse.error("已超过合同金额无法保存，需要增加此合同的补充协议。");
                }
            }
        }

        // Only new orders, with an id of null or 0, get a bill code; a failed generation throws,
        // which undoes the transaction.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), purchaseOrderVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        if(Objects.nonNull(entity.getId()) &&  entity.getId() != 0){
            List<PurchaseOrderDetailEntity> purchaseOrderDetailEntityList = purchaseOrderDetailService.getBaseMapper()
                    .selectList(new QueryWrapper<PurchaseOrderDetailEntity>().eq("purchase_order_id", entity.getId()));
            if(purchaseOrderDetailEntityList != null && !purchaseOrderDetailEntityList.isEmpty()){
                List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
                for(PurchaseOrderDetailEntity orderDetailEntity:purchaseOrderDetailEntityList){
                    // 修改时先释放原订单明细占用的需求计划剩余数量
                    PlanDetailEntity planDetailEntity = planDetailService.selectById(orderDetailEntity.getRequirePlanDetailId());
                    // Stored lines whose plan detail cannot be found are skipped.
                    if(planDetailEntity != null){
                        BigDecimal surplusNums_new=planDetailEntity.getPurchaseOrderSurplusNum().add(orderDetailEntity.getNum());
                        planDetailEntity.setPurchaseOrderSurplusNum(surplusNums_new);
                        xyPlanDetailList.add(planDetailEntity);
                    }
                }
                if(xyPlanDetailList != null && xyPlanDetailList.size() > 0){
                    // Writes the released quantities before the incoming lines are checked,
                    // because the checks below read plan lines again through selectById.
                    planDetailService.saveOrUpdateBatch(xyPlanDetailList,xyPlanDetailList.size(),false);
                }
            }
        }
        // 小于0 给出提示
        List<PurchaseOrderDetailEntity> detailList = entity.getPurchaseOrderDetailList();
        Map<Long, BigDecimal> map= Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
            int delCount = 0;
            for (PurchaseOrderDetailEntity detail : detailList) {
                // A null num or occupyNums counts as zero; the line's own surplusNums is its num
                // minus what is already occupied.
                BigDecimal nums=detail.getNum() == null?BigDecimal.ZERO:detail.getNum();
                BigDecimal occupyNums=detail.getOccupyNums() == null?BigDecimal.ZERO:detail.getOccupyNums();
                BigDecimal surplusNums = nums.subtract(occupyNums);
                detail.setSurplusNums(surplusNums);
                detail.setOccupyNums(occupyNums);
                // Rows marked "del" are only counted; they are neither checked against nor
                // deducted from a plan line.
                if(  "del".equals(detail.getRowState())){
                    delCount ++;
                }
                if(!"del".equals(detail.getRowState())){
                    PlanDetailEntity planDetailEntity = planDetailService.selectById(detail.getRequirePlanDetailId());
                    if(planDetailEntity != null){
                        // The incoming quantity must fit within the plan line's remaining purchase
                        // quantity; the error reports the material name and the remaining quantity
                        // before this deduction.
                        BigDecimal surplusNums_new=planDetailEntity.getPurchaseOrderSurplusNum().subtract(nums);
                        if(surplusNums_new.compareTo(BigDecimal.ZERO)<0){
                            return CommonResponse.error(
                                    String.format("物料：%s, 已超过剩余数量：%s",
                                            planDetailEntity.getMaterialName(),planDetailEntity.getPurchaseOrderSurplusNum()));
                        }
                        planDetailEntity.setPurchaseOrderSurplusNum(surplusNums_new);
                        xyPlanDetailList.add(planDetailEntity);
                    }
                }

            }
            // A non-empty list in which every row is "del" is refused; an empty or null list never
            // reaches this check.
            if (delCount == detailList.size()){
                throw new BusinessException("最少有一条订单明细！");
            }
            // Maps each plan detail id to its new remaining quantity for the response; if two
            // lines use the same plan detail, the first entry is kept.
            map=xyPlanDetailList.stream().collect(Collectors.toMap(BaseEntity::getId, PlanDetailEntity::getPurchaseOrderSurplusNum, (k1, k2) -> k1));
            if(xyPlanDetailList != null && xyPlanDetailList.size() > 0){
                planDetailService.saveOrUpdateBatch(xyPlanDetailList,xyPlanDetailList.size(),false);
            }
        }
        service.saveOrUpdate(entity, false);
        PurchaseOrderVO vo = BeanMapper.map(entity, PurchaseOrderVO.class);

        // 返回剩余数量
        List<PurchaseOrderDetailVO> purchaseOrderDetailList = vo.getPurchaseOrderDetailList();
        // Lines with no map entry, such as deleted rows or rows whose plan detail was not found,
        // get a null planSurplusNums.
        for(PurchaseOrderDetailVO purchaseOrderDetailVO:purchaseOrderDetailList){
            purchaseOrderDetailVO.setPlanSurplusNums(map.get(purchaseOrderDetailVO.getRequirePlanDetailId()));
        }
        vo.setPurchaseOrderDetailList(purchaseOrderDetailList);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Sets purchaseReferState on each plan that orderMapper.selectPlanIds returns for the given
     * ids: 0 when no order quantity is found, 2 when every plan line id is among the ordered ids
     * and the ordered total is at least the plan total, and 1 otherwise. Example: lines A and B
     * total 10; orders on both totalling 10 give 2, orders on A only give 1, none give 0.
     */
    @Override
    public CommonResponse<String> updatePlanState(List<Long> requirePlanIdList) {
        // A null or empty id list returns an error response and updates nothing.
        if(ToolUtil.isEmpty(requirePlanIdList) || requirePlanIdList.size() <= 0){
            return CommonResponse.error("参数错误");
        }
        List<Long> planIdList = orderMapper.selectPlanIds(requirePlanIdList);
        if(ToolUtil.isNotEmpty(planIdList) && planIdList.size() > 0){
            for(Long planId:planIdList){
                PlanEntity planEntity = planService.selectById(planId);
                if(planEntity != null){
                    // Ids of all lines on the plan; they feed both the plan total and the lookup
                    // of ordered line ids.
                    List<Long> detailIdList = planEntity.getPlanDetailList().stream().map(BaseEntity::getId).collect(Collectors.toList());

                    BigDecimal planNums = BigDecimal.ZERO;
                    if(ToolUtil.isNotEmpty(detailIdList) && detailIdList.size() > 0){
                        // planNums stays 0 when the plan has no lines.
                        planNums = planMapper.selectNumByIds(detailIdList);
                    }

                    List<Long> orderPlanDetailIds = orderMapper.selectOrderPlanDetailIds(detailIdList);
                    BigDecimal orderNums = BigDecimal.ZERO;
                    if(ToolUtil.isNotEmpty(orderPlanDetailIds) && orderPlanDetailIds.size() > 0){
                        orderNums = orderMapper.selectNumByPlanDetailIds(orderPlanDetailIds);
                    }
                    // An ordered total of zero counts as unreferenced, even when ordered line ids
                    // were found.
                    if(!ToolUtil.isEmpty(orderPlanDetailIds) && orderNums.compareTo(BigDecimal.ZERO) != 0){
                        // 全部参照 分别参照
                        if (ToolUtil.isNotEmpty(orderPlanDetailIds)
                                && detailIdList.stream().allMatch(orderPlanDetailIds::contains)
                                && (orderNums.compareTo(planNums) > 0 || orderNums.compareTo(planNums) == 0)) {
                            // 全部参照
                            planEntity.setPurchaseReferState(2);
                            // The >0 or ==0 test above means an ordered total at least equal to
                            // the plan total.
                            planService.updateById(planEntity);
                        } else {
                            // 分别参照
                            planEntity.setPurchaseReferState(1);
                            planService.updateById(planEntity);
                        }
                    } else{
                        // 未参照
                        planEntity.setPurchaseReferState(0);
                        planService.updateById(planEntity);
                    }
                }
            }
        }
        return CommonResponse.success();
    }

    //通过标段查询含税金额之和
    @Override
    public BigDecimal selectMnyByLotId(Long lotId) {
        // The result adds the lot's order money, contract tax money and check-all tax money, each
        // taken from its own mapper query.
        BigDecimal moneySum=orderMapper.selectMnyByLotId(lotId);
        BigDecimal contractTaxMny = orderMapper.selectConttaxMnyByLotId(lotId);
        BigDecimal checkAllTaxMny = orderMapper.selectcheckAllTaxMnyByLotId(lotId);
        return moneySum.add(contractTaxMny).add(checkAllTaxMny);
    }
}
