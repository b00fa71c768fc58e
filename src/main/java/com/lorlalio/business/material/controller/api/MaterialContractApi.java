/*
 * Serves the IMaterialContractApi endpoints by delegating to IMaterialContractService. The first
 * three return its results unchanged inside a success response. getById turns the stored entity
 * into the VO that other services receive.
 */
package com.lorlalio.business.material.controller.api;

import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料合同对外接口（IMaterialContractApi）：项目的实际支出、合同与结算合计及按月结算，付款推送所读的合同
 */
@RestController
@RequestMapping("/api/materialContract")
public class MaterialContractApi {

    @Autowired
    private IMaterialContractService materialContractService;

    @GetMapping("/fetchSjzcje")
    public CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId) {
        // Whatever the service returns, even null, goes back wrapped as success.
        return CommonResponse.success(materialContractService.fetchSjzcje(projectId));
    }

    @GetMapping("/getMaterialContract")
    public CommonResponse<MaterialReportVo> getMaterialContract(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success(materialContractService.getMaterialContract(projectId));
    }

    @GetMapping("/getMonthMaterialMny")
    public CommonResponse<List<MaterialReportVo>> getMonthMaterialMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay) {
        // lastDay passes through unchanged; the service decides how it bounds the months.
        return CommonResponse.success(materialContractService.getMonthMaterialMny(projectId, lastDay));
    }

    @GetMapping("/getById")
    public CommonResponse<MaterialContractVO> getById(@RequestParam("contractId") Long contractId) {
        // A null result means no contract has that id.
        MaterialContractEntity contract = materialContractService.selectById(contractId);
        // An unknown id gives an error carrying the id. Otherwise BeanMapper copies the entity
        // into MaterialContractVO, so callers see the VO and never the entity class.
        return contract == null ? CommonResponse.error("材料合同不存在：" + contractId) : CommonResponse.success(BeanMapper.map(contract, MaterialContractVO.class));
    }
}
