/*
 * Serves amortization settings over HTTP. A POST body names the organization and the materials,
 * and the service resolves one setting per material. Each entity is copied into an AmortizationVO
 * under the same material id, and the map is returned in a success response.
 */
package com.lorlalio.business.pro.ownrmat.controller.api;

import com.lorlalio.business.pro.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.pro.ownrmat.service.IAmortizationService;
import com.lorlalio.business.pro.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * IAmortizationApi 的路径：组织下各材料适用的摊销设置（残值率、使用期限），按材料、材料分类、上级组织依次查找
 */
@RestController
@RequestMapping("/api/amortization")
public class AmortizationApi {

    @Autowired
    private IAmortizationService amortizationService;

    @PostMapping("/getResidualRate")
    public CommonResponse<Map<Long, AmortizationVO>> getResidualRate(@RequestBody ResidualVO residualVO) {
        // A new map is needed because the values change type from AmortizationEntity to
        // AmortizationVO, while the keys stay the same material ids.
        Map<Long, AmortizationVO> rates = new HashMap<>();
        for (Map.Entry<Long, AmortizationEntity> rate : amortizationService.getResidualRate(residualVO).entrySet()) {
            rates.put(rate.getKey(), BeanMapper.map(rate.getValue(), AmortizationVO.class));
        }
        // Success is reported even when the map is empty. A caller must therefore check for each
        // material id it asked about.
        return CommonResponse.success("查询成功", rates);
    }
}
