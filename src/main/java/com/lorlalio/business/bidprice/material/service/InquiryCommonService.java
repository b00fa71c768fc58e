package com.lorlalio.business.bidprice.material.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.service.IMaterialContractService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * What the inquiries and their picketages are taken into.
 */
@Service
public class InquiryCommonService {

    @Autowired
    private IMaterialContractService materialContractService;

    /**
     * {"contractList": the contracts made from the picketage (their enquiryPriceBillId)}; the picketage hook, its one
     * caller, gives no inquiry and no contract. inquiryType "material" reads the material contracts of this service;
     * the turnover material ("rmat") contracts are kept by no service of the program that names their picketage, so
     * for them there is no list.
     */
    public JSONObject queryContractListByInquiry(Long inquiryId, Long picketageId, Long contractId, String inquiryType) {
        JSONObject result = new JSONObject();
        if ("material".equals(inquiryType)) {
            result.put("contractList", JSON.toJSON(materialContractService.list(new LambdaQueryWrapper<MaterialContractEntity>()
                    .eq(MaterialContractEntity::getEnquiryPriceBillId, picketageId))));
        }
        return result;
    }
}
