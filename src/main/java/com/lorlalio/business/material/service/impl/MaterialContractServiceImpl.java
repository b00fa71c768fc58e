package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bidprice.material.service.IMaterialPicketageService;
import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.mapper.MaterialContractMapper;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialService")
public class MaterialContractServiceImpl extends BaseServiceImpl<MaterialContractMapper, MaterialContractEntity> implements IMaterialContractService {

    @Autowired
    private IMaterialPicketageService picketageService;

    @Override
    public MaterialPicketageVO countContractNumAndMnyByEnquiry(Long... enquiryPriceBillIds) {
        // A null array is ignored. A single null id passed as a vararg still arrives as a
        // one-element array.
        if(enquiryPriceBillIds != null){
            for (Long enquiryPriceBillId : enquiryPriceBillIds) {
                QueryWrapper<MaterialContractEntity> queryWrapper = new QueryWrapper<>();
                // Counts the contracts linked to this enquiry bill and sums their tax amounts.
                // IFNULL makes the sum 0 when there are none.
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
                    materialPicketageVO.setId(enquiryPriceBillId);
                    materialPicketageVO.setContractSign(0);
                    materialPicketageVO.setContractSignMny(BigDecimal.ZERO);
                }
                // Results are written to the enquiry bill one id at a time. The method itself
                // always returns null.
                picketageService.updateContractSignMny(materialPicketageVO);
            }
        }
        return null;
    }
}
