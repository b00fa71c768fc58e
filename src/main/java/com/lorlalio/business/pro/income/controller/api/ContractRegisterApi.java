/*
 * Serves GET /api/contract/queryContranctMny, which finds a project's newest valid main contract
 * through IContractRegisterService. It returns that contract as a ContractRegisterVO wrapped in a
 * CommonResponse.
 */
package com.lorlalio.business.pro.income.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 施工合同API (IProincomeContractApi)
 */
@RestController
@RequestMapping("/api/contract")
public class ContractRegisterApi {

    @Autowired
    private IContractRegisterService contractRegisterService;

    /**
     * 项目生效的最新正式施工合同（非补充协议），无则为空
     */
    @GetMapping(value = "/queryContranctMny")
    public CommonResponse<ContractRegisterVO> queryContranctMny(@RequestParam("projectId") Long projectId) {
        LambdaQueryWrapper<ContractRegisterEntity> query = new LambdaQueryWrapper<>();
        // Keeps rows with dr 0, in committed or passed state, whose supplementFlag is null or 0,
        // so a missing flag counts as a main contract. The newest createTime comes first.
        query.eq(ContractRegisterEntity::getProjectId, projectId).eq(ContractRegisterEntity::getDr, 0)
                .in(ContractRegisterEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())
                .and(q -> q.isNull(ContractRegisterEntity::getSupplementFlag).or().eq(ContractRegisterEntity::getSupplementFlag, 0))
                .orderByDesc(ContractRegisterEntity::getCreateTime).last("limit 1");
        ContractRegisterEntity contract = contractRegisterService.getOne(query);
        // When nothing matches, the method still answers success, with null data rather than an
        // error, so callers must check the data.
        return CommonResponse.success("查询成功！", contract == null ? null : BeanMapper.map(contract, ContractRegisterVO.class));
    }
}
