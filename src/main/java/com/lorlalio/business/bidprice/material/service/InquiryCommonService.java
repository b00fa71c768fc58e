package com.lorlalio.business.bidprice.material.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bidprice.material.bean.MaterialPicketageEntity;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * What the inquiries and their picketages are taken into.
 */
@Service
public class InquiryCommonService {

    @Autowired
    private IMaterialContractService materialContractService;

    @Autowired
    private IMaterialPicketageService picketageService;

    /**
     * {"contractList": the contracts made from the picketage (their enquiryPriceBillId), or from any picketage of
     * the inquiry, but the contract given}. inquiryType "material" reads the material contracts of this service; the
     * turnover material ("rmat") contracts are kept by no service of the program that names their picketage, so
     * for them there is no list.
     */
    public JSONObject queryContractListByInquiry(Long inquiryId, Long picketageId, Long contractId, String inquiryType) {
        JSONObject result = new JSONObject();
        if (!"material".equals(inquiryType)) {
            return result;
        }
        LambdaQueryWrapper<MaterialContractEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(picketageId != null, MaterialContractEntity::getEnquiryPriceBillId, picketageId);
        wrapper.ne(contractId != null, BaseEntity::getId, contractId);
        if (inquiryId != null) {
            List<Long> picketageIds = picketageService.list(new LambdaQueryWrapper<MaterialPicketageEntity>()
                    .eq(MaterialPicketageEntity::getInquiryId, inquiryId)).stream().map(BaseEntity::getId).collect(Collectors.toList());
            if (picketageIds.isEmpty()) {
                return result;
            }
            wrapper.in(MaterialContractEntity::getEnquiryPriceBillId, picketageIds);
        }
        result.put("contractList", JSON.toJSON(materialContractService.list(wrapper)));
        return result;
    }
}
