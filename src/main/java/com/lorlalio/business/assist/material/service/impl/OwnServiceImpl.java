/*
 * Handles amortization bills for turnover materials in three ways. It saves a bill header with its
 * detail lines, after rejecting a save while the same organization has another bill outside the
 * passed and committed states. It builds candidate detail lines from inbound stock flow records
 * that still hold quantity and are due in the requested amortization month. It also fills residual
 * values from a per-material residual-rate lookup. Header rows are written through the base
 * service, and detail rows through the detail service.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.assist.material.bean.OwnDetailEntity;
import com.lorlalio.business.assist.material.bean.OwnEntity;
import com.lorlalio.business.assist.material.mapper.OwnMapper;
import com.lorlalio.business.assist.material.service.IOwnDetailService;
import com.lorlalio.business.assist.material.service.IOwnService;
import com.lorlalio.business.assist.material.vo.OwnDetailVO;
import com.lorlalio.business.assist.material.vo.OwnVO;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.consts.InOutTypeEnum;
import com.lorlalio.business.assist.store.service.IAllotOutService;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.pro.ownrmat.api.IAmortizationApi;
import com.lorlalio.business.pro.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 摊销单-服务实现类
 * </p>
 *
 */
@Service("ownService")
public class OwnServiceImpl extends BaseServiceImpl<OwnMapper, OwnEntity> implements IOwnService {
    /**
     * Bill-code rule key sent to the bill-code service when a new bill arrives without a code.
     */
    private static final String BILL_CODE = "ASSIST_MATERIAL_OWN";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Writes the detail rows in one batch once the header has an id.
     */
    @Autowired
    private IOwnDetailService ownDetailService;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Returns use period and residual rate keyed by material id for the candidate lines.
     */
    @Autowired
    private IAmortizationApi amortizationApi;

    @Autowired
    private IAllotOutService allotOutService;

    /**
     * Source of the inbound flow rows that refAmortizationList turns into detail lines.
     */
    @Autowired
    private IFlowService flowService;

    @Override
    public OwnVO saveOrUpdate(OwnVO saveorUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid(); // 租户Id
        OwnEntity entity = null;
        String operateType = null;

        //根据orgId在未生效状态下若存在摊销单，不可新增
        LambdaQueryWrapper<OwnEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OwnEntity::getOrgId, saveorUpdateVO.getOrgId());
        // The conflict query keeps any bill of this organization whose state is neither passed nor
        // committed.
        queryWrapper.notIn(OwnEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            //修改
            entity = BeanMapper.map(saveorUpdateVO, OwnEntity.class);
            operateType = "edit";
            // Excludes the bill being edited, so re-saving an open bill does not conflict with
            // itself.
            queryWrapper.ne(OwnEntity::getId, saveorUpdateVO.getId());
        } else {
            //新增
            //单据编码规则处理
            if (StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                // 生成订单编码
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, tenantId, saveorUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);

                // 调用编码处理失败
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                // The generated code is written back to the VO before mapping, so the entity
                // carries it.
                saveorUpdateVO.setBillCode(billCode.getData());
            }
            entity = BeanMapper.map(saveorUpdateVO, OwnEntity.class);
            operateType = "add";
        }
        //校验
        List<OwnEntity> list = super.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("上下文组织有未生效的摊销单，不能新增摊销单");
        }
        //明细中的分类名称
        List<OwnDetailVO> detailList = saveorUpdateVO.getOwnDetailList();
        // Joins distinct category names with commas. Names A, B, A give "A,B". The loop stops once
        // the text passes 100 characters, so the final value can exceed 100 by the last name
        // added.
        String categoryName = "";
        List<String> nameList = new ArrayList<>();
        for (OwnDetailVO detailVO : detailList) {
            if (nameList.contains(detailVO.getMaterialTypeName())) {
                continue;
            }
            if (categoryName.length() > 0) {
                categoryName = categoryName + "," + detailVO.getMaterialTypeName();
            } else {
                categoryName = detailVO.getMaterialTypeName();
            }
            nameList.add(detailVO.getMaterialTypeName());
            if (categoryName.length() > 100) {
                break;
            }
        }
        entity.setCategoryName(categoryName);
        super.saveOrUpdate(entity);
        //修改时先删除原有子表
        if ("edit".equals(operateType)) {
            // Old detail rows are removed first so the batch below replaces them; otherwise
            // removed lines would survive and kept lines would be stored twice.
            baseMapper.delByBatchId(entity.getId());
        }
        //保存子表
        List<OwnDetailEntity> detailEntityList = BeanMapper.mapList(detailList, OwnDetailEntity.class);
        if (detailEntityList.size() > 0) {
            for (OwnDetailEntity detailEntity : detailEntityList) {
                // The header id exists here because super.saveOrUpdate has already inserted or
                // updated the header.
                detailEntity.setOwnId(entity.getId());
            }
            // The batch size equals the list size, so all rows go in one batch.
            ownDetailService.saveOrUpdateBatch(detailEntityList, detailEntityList.size(), false);
        }
        return queryDetail(entity.getId());
    }

    @Override
    public String validateTime(OwnVO startVO, String type) {
        return "校验通过！";
    }

    @Override
    public OwnVO queryDetail(Long id) {
        OwnEntity batchPlanEntity = super.selectById(id);
        return BeanMapper.map(batchPlanEntity, OwnVO.class);
    }

    @Override
    public List<OwnDetailVO> refAmortizationList(QueryParam param, Long orgId, String amortizationCycle) {
        //根据单据类型条件查询入库流水;
        param.getParams().put("dr", new Parameter("eq", 0));
        List<Integer> inOutType = new ArrayList<>();
        inOutType.add(InOutTypeEnum.周转材收料入库.getInOutType());
        inOutType.add(InOutTypeEnum.周转材调拨入库.getInOutType());
        inOutType.add(InOutTypeEnum.原材料加工入库.getInOutType());
        inOutType.add(InOutTypeEnum.周转材盘盈入库.getInOutType());
        inOutType.add(InOutTypeEnum.其他入库.getInOutType());;
        param.getParams().put("inOutType", new Parameter("in", inOutType));
        // The in/out flag is taken from the receipt-inbound type and applied to all five listed
        // types.
        param.getParams().put("inOutFlag", new Parameter("eq", InOutTypeEnum.周转材收料入库.getInOutFlag()));
        List<FlowEntity> flowEntityList = flowService.queryList(param);
        //查询账户余量结存数量二者之和大于0、且还未计提或者最后一次计提在入账单据日期之后
        List<FlowVO> flowList = BeanMapper.mapList(flowEntityList, FlowVO.class);
        //按流水中的金额，数量 计算 原数量、原价值、原价值税、净值、净值税、残值、残值税、残值率、已提折旧月数、已计提摊销月数
        List<OwnDetailVO> res = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        List<Long> materialIds = new ArrayList<>();
        for (FlowVO vo : flowList) {
            // Quantity still held is the locked-out quantity plus the surplus quantity. A null sum
            // counts as zero, so such rows are dropped.
            BigDecimal num = ComputeUtil.safeAdd(vo.getOutLockNum(), vo.getSurplusNum());
            if (num == null) {
                num = BigDecimal.ZERO;
            }
            // A row never shared qualifies when the cycle month is the same as or after its source
            // bill month. A row already shared qualifies only when the cycle is strictly after the
            // last share month, so one month is never amortized twice.
            if (num.compareTo(BigDecimal.ZERO) > 0 && vo.getNetTaxMny() != null && vo.getNetTaxMny().compareTo(BigDecimal.ZERO) > 0
            && ((vo.getLastShareDate() == null && (DateUtil.compareDateStr(amortizationCycle, sdf.format(vo.getSourceBillDate())))>=0)
                    || (vo.getLastShareDate() != null && (DateUtil.compareDateStr(amortizationCycle, sdf.format(vo.getLastShareDate())))>0))) {
                //物资收料单价
                BigDecimal purchasePrice = vo.getPurchasePrice()==null?BigDecimal.ZERO:vo.getPurchasePrice();
                //物资收料含税单价
                BigDecimal purchaseTaxPrice = vo.getPurchaseTaxPrice()==null?BigDecimal.ZERO:vo.getPurchaseTaxPrice();
                OwnDetailVO detailVO = new OwnDetailVO();
                detailVO.setId(vo.getId());
                detailVO.setSourceCode(vo.getSourceBillCode());
                detailVO.setMaterialTypeId(vo.getMaterialCategoryId());
                detailVO.setMaterialTypeCode(vo.getMaterialCategoryCode());
                detailVO.setMaterialTypeName(vo.getMaterialCategoryName());
                detailVO.setMaterialId(vo.getMaterialId());
                detailVO.setMaterialCode(vo.getMaterialCode());
                detailVO.setMaterialName(vo.getMaterialName());
                detailVO.setSpec(vo.getMaterialSpec());
                detailVO.setUnitId(vo.getMaterialUnitId());
                detailVO.setUnit(vo.getMaterialUnitName());
                // Only surplus quantity is priced here, not the locked quantity. A surplus of 10
                // at price 5 gives 50.
                detailVO.setOriginalValue(ComputeUtil.safeMultiply(vo.getSurplusNum(),purchasePrice));//原价值=原价*物资数量
                detailVO.setOriginalValueTax(ComputeUtil.safeMultiply(vo.getSurplusNum(),purchaseTaxPrice));//原价值税=原价税*物资数量
                detailVO.setNetWorth(vo.getNetMny()==null?BigDecimal.ZERO:vo.getNetMny());//净值=流水净值金额
                detailVO.setNetWorthTax(vo.getNetTaxMny()==null?BigDecimal.ZERO:vo.getNetTaxMny());//净值税=流水净值含税金额
                detailVO.setResidualValue(null);//根据残值率查询出来 回填给用户
                detailVO.setResidualValueTax(null);//根据残值率查询出来 回填给用户
                detailVO.setOriginalValuePrice(purchasePrice);//原价
                detailVO.setOriginalValuePriceTax(purchaseTaxPrice);//原价税
                // The tax rate comes from the ratio of tax-inclusive to plain value. A ratio of
                // 113 to 100 gives 0.13, stored as 13. A negative result is clamped to 0.
                BigDecimal taxRate = ComputeUtil.safeSub(ComputeUtil.safeDiv(detailVO.getOriginalValueTax(), detailVO.getOriginalValue()), BigDecimal.ONE);//税率=原价税/原价-1
                if (taxRate.compareTo(BigDecimal.ZERO) < 0) {
                    taxRate = BigDecimal.ZERO;
                } else {
                    taxRate = ComputeUtil.safeMultiply(taxRate, new BigDecimal(100));
                }
                detailVO.setTaxRate(taxRate);
                detailVO.setNum(vo.getSurplusNum());//数量=物资收料数量
                detailVO.setLastAmortizationCycle(vo.getLastShareDate() == null ? null : sdf.format(vo.getLastShareDate()));
                detailVO.setAmortizationRate(null);
                detailVO.setAmortizationMny(null);
                detailVO.setAmortizationMnyTax(null);
                detailVO.setMemo(vo.getSourceBillDetailRemark());
                detailVO.setSourceId(vo.getId());
                int amortizationNum = 0;
                int usedAmortizationNum = 0;
                // With a prior share, the count is subMonth from the last share month to the
                // cycle, and the used months are subMonth from source to last share plus one.
                // Without one, the used months stay 0 and the count adds one to cover the source
                // month.
                if (vo.getLastShareDate() != null) {
                    amortizationNum = DateUtil.subMonth(sdf.format(vo.getLastShareDate()), amortizationCycle, sdf);
                    usedAmortizationNum = DateUtil.subMonth(sdf.format(vo.getSourceBillDate()), sdf.format(vo.getLastShareDate()), sdf) + 1;
                } else {
                    amortizationNum = DateUtil.subMonth(sdf.format(vo.getSourceBillDate()), amortizationCycle, sdf) + 1;
                }
                detailVO.setAmortizationNum(amortizationNum);//摊销期数=上次计提月份-计提月份
                detailVO.setUsedAmortizationNum(usedAmortizationNum);//已提摊销月数=物资收料单据日期+1-上次计提月份
                detailVO.setFlowSourceId(vo.getSourceId());
                detailVO.setFlowSourceDetailId(vo.getSourceDetailId());
                res.add(detailVO);
                // One id is added per qualifying row, so the lookup list can repeat a material.
                materialIds.add(vo.getMaterialId());
            }
        }
        if (res.size() > 0) {
            //按组织查询 物资周转材 残值率，调用周转材服务提供的残值率接口
            ResidualVO vo = new ResidualVO();
            vo.setOrgId(orgId);
            vo.setMaterialIds(materialIds);
            CommonResponse<Map<Long, AmortizationVO>> residualCom = amortizationApi.getResidualRate(vo);
            Map<Long, AmortizationVO> residualRate = new HashMap<>();
            // A failed lookup throws, which discards all candidate lines.
            if(residualCom.isSuccess()){
                residualRate = residualCom.getData();
            }else{
                throw new BusinessException("查询残值率失败！");
            }
            // When the returned map is empty, residual values stay null. When it is non-empty,
            // materials missing from it get zero.
            if (residualRate.size() > 0) {
                for (OwnDetailVO detailVO : res) {
                    if (residualRate.containsKey(detailVO.getMaterialId())) {
                        detailVO.setUsePeriod(residualRate.get(detailVO.getMaterialId()).getUsePeriod());
                        detailVO.setResidualValueRate(residualRate.get(detailVO.getMaterialId()).getResidualValueRate());
                        // The residual value is the original value times rate/100. An original
                        // value of 50 at a rate of 5 gives 2.5, and the tax-inclusive value is
                        // treated the same way.
                        detailVO.setResidualValue(ComputeUtil.safeMultiply(detailVO.getOriginalValue(), ComputeUtil.safeDiv(detailVO.getResidualValueRate(), new BigDecimal(100))));
                        detailVO.setResidualValueTax(ComputeUtil.safeMultiply(detailVO.getOriginalValueTax(), ComputeUtil.safeDiv(detailVO.getResidualValueRate(), new BigDecimal(100))));
                    }else{
                        detailVO.setResidualValue(BigDecimal.ZERO);
                        detailVO.setResidualValueTax(BigDecimal.ZERO);
                    }
                }
            }
        }

        return res;
    }

    @Override
    public String getLastAmortizationCycle(Long orgId, Long id) {
        // Delegates to the mapper query with the organization and bill id.
        return baseMapper.getLastAmortizationCycle(orgId, id);
    }
}
