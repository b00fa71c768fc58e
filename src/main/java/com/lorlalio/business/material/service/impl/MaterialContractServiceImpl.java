/*
 * Implements a smaller set of material-contract service methods on BaseServiceImpl. It returns
 * project-level totals of effective contracts and purchase settlements, reading the settlement
 * bills directly through PurchaseSettlementMapper, and forwards monthly amount queries to the
 * mapper. It also pushes per-enquiry contract counts and amounts to the picketage service and runs
 * a project-id-checked mapper lookup.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bidprice.material.service.IMaterialPicketageService;
import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.bean.PurchaseSettlementEntity;
import com.lorlalio.business.material.mapper.MaterialContractMapper;
import com.lorlalio.business.material.mapper.PurchaseSettlementMapper;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("materialService")
public class MaterialContractServiceImpl extends BaseServiceImpl<MaterialContractMapper, MaterialContractEntity> implements IMaterialContractService {

    @Autowired
    private IMaterialPicketageService picketageService;

    @Autowired
    private PurchaseSettlementMapper purchaseSettlementMapper;

    @Override
    public List<MaterialReportVo> getMonthMaterialMny(Long projectId,Integer lastDay) {
        return baseMapper.getMonthMaterialMny(projectId,lastDay);
    }

    @Override
    public MaterialReportVo getMaterialContract(Long projectId) {
        BigDecimal mny=BigDecimal.ZERO;
        BigDecimal settleMny=BigDecimal.ZERO;
        List<Integer> billStatus=new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        // Sums amountWithTax over the project's contracts with dr 0 and bill state 1 or 3,
        // counting null amounts as zero, while num counts every matched contract. Example: 100,
        // null and 50 give mny 150 and num 3.
        LambdaQueryWrapper<MaterialContractEntity> lambda=  Wrappers.lambdaQuery();
        lambda.eq(MaterialContractEntity::getProjectId,projectId);
        lambda.eq(MaterialContractEntity::getDr,0);
        lambda.in(MaterialContractEntity::getBillState,billStatus);
        List<MaterialContractEntity> quoteEntities=super.list(lambda);
        for (MaterialContractEntity ce:quoteEntities){
            mny=mny.add(ce.getAmountWithTax() == null ? BigDecimal.ZERO : ce.getAmountWithTax());
        }
        //查询采购结算单
        LambdaQueryWrapper<PurchaseSettlementEntity> lambda2=  Wrappers.lambdaQuery();
        lambda2.eq(PurchaseSettlementEntity::getProjectId,projectId);
        lambda2.eq(PurchaseSettlementEntity::getDr,0);
        lambda2.in(PurchaseSettlementEntity::getBillState,billStatus);
        // The settlement bills use the same project, dr and state filters; their
        // currentSettlementAmountTax values are summed null-safely.
        List<PurchaseSettlementEntity> purchaseSettlementEntities=purchaseSettlementMapper.selectList(lambda2);
        for (PurchaseSettlementEntity ce:purchaseSettlementEntities){
            settleMny=settleMny.add(ce.getCurrentSettlementAmountTax() == null ? BigDecimal.ZERO : ce.getCurrentSettlementAmountTax());
        }
        MaterialReportVo vo=new MaterialReportVo();
        vo.setMny(mny);
        vo.setNum(quoteEntities.size());
        vo.setSettleMny(settleMny);

        return vo;
    }

    @Override
    public MaterialPicketageVO countContractNumAndMnyByEnquiry(Long... enquiryPriceBillIds) {
        if(enquiryPriceBillIds != null){
            for (Long enquiryPriceBillId : enquiryPriceBillIds) {
                QueryWrapper<MaterialContractEntity> queryWrapper = new QueryWrapper<>();
                // For each enquiry bill, counts the linked contracts and sums amount_with_tax with
                // no dr or state filter. IFNULL turns an empty sum into 0, so three contracts of
                // 100, 200 and NULL give num 3 and money 300.
                queryWrapper.select("count(1) as num, IFNULL(sum(amount_with_tax),0) as money").eq("enquiry_price_bill_id", enquiryPriceBillId);
                Map<String, Object> map = getMap(queryWrapper);
                MaterialPicketageVO materialPicketageVO = new MaterialPicketageVO();
                if(MapUtils.isNotEmpty(map)){
                    Integer num = map.get("num") != null ? Integer.valueOf(map.get("num").toString()) : 0;
                    BigDecimal money = ComputeUtil.toBigDecimal(map.get("money"));
                    materialPicketageVO.setId(enquiryPriceBillId);
                    materialPicketageVO.setContractSign(num);
                    materialPicketageVO.setContractSignMny(money);
                }else{
                    // An empty result map is written as zero contracts and a zero amount. The
                    // picketage service is updated for every id, and the method always returns
                    // null.
                    materialPicketageVO.setId(enquiryPriceBillId);
                    materialPicketageVO.setContractSign(0);
                    materialPicketageVO.setContractSignMny(BigDecimal.ZERO);
                }
                picketageService.updateContractSignMny(materialPicketageVO);
            }
        }
        return null;
    }

    @Override
    public BigDecimal fetchSjzcje(Long projectId) {
        // A null projectId throws IllegalArgumentException with this message; the mapper's second
        // argument is passed as null.
        Assert.notNull(projectId, "项目id不能为空");
        return this.baseMapper.fetchSjzcje(projectId,null);
    }
}
