/*
 * Serves the PMContract endpoints that IPMContractApi calls over Feign. They save a pushed
 * contract row, list the rows for a contract and zgbz, and mark those rows through the service.
 * queryDetail and updateContract share a single lookup by contractId and zgbz. updateContract
 * reads the matching ids before it asks the service to update, so the ids it returns are the ones
 * matched just before the update.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.cwdataexchange.PMContractPush.bean.PMContractEntity;
import com.lorlalio.business.cwdataexchange.PMContractPush.service.IPMContractService;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 合同数据推送财务中间库接口（IPMContractApi）
 */
@RestController
@RequestMapping(value = "/api/PMContract/")
public class PMContractApiController {

    @Autowired
    private IPMContractService service;

    /**
     * Delegates entirely to the service, which builds the CommonResponse itself.
     */
    @PostMapping(value = "saveContract")
    public CommonResponse<PMContractVO> saveContract(@RequestBody PMContractVO vo) {
        return service.saveContract(vo);
    }

    @GetMapping(value = "queryDetail")
    public CommonResponse<List<PMContractVO>> queryDetail(@RequestParam String contractId, @RequestParam Integer zgbz) {
        // Matching entities are copied into PMContractVO by BeanMapper; when no row matches, the
        // data is an empty list under the same success message.
        return CommonResponse.success("查询成功", BeanMapper.mapList(query(contractId, zgbz), PMContractVO.class));
    }

    @PostMapping(value = "updateContract")
    public CommonResponse<List<String>> updateContract(@RequestParam String contractId, @RequestParam Integer zgbz) {
        // Collected before updateEntity runs, so the response lists the rows the lookup matched
        // beforehand, even if the update changes them.
        List<String> ids = query(contractId, zgbz).stream().map(PMContractEntity::getId).collect(Collectors.toList());
        service.updateEntity(contractId, zgbz);
        return CommonResponse.success("修改财务中间库成功", ids);
    }

    private List<PMContractEntity> query(String contractId, Integer zgbz) {
        LambdaQueryWrapper<PMContractEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PMContractEntity::getContractId, contractId);
        wrapper.eq(PMContractEntity::getZgbz, zgbz);
        return service.list(wrapper);
    }
}
