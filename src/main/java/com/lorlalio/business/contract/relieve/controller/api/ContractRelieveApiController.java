/*
 * Exposes one JSON POST endpoint that changes the filing status of contract relief records and
 * returns the request body unchanged, wrapped in a success response.
 */
package com.lorlalio.business.contract.relieve.controller.api;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contract.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.contract.relieve.service.IContractRelieveService;
import com.lorlalio.business.contract.relieve.vo.ContractRelieveVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping
public class ContractRelieveApiController {

    @Autowired
    private IContractRelieveService service;

    @PostMapping("/api/contractRelieve/updateFilingStatus")
    @ResponseBody
    CommonResponse<ContractRelieveVO> updateFilingStatus(@RequestBody ContractRelieveVO vo) {
        LambdaUpdateWrapper<ContractRelieveEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // in with one id value works as an equality match on the id column.
        updateWrapper.in(BaseEntity::getId,vo.getId());
        // set writes the value as given, so a null filing status in the request sets the column to
        // null.
        updateWrapper.set(ContractRelieveEntity::getFilingStatus,vo.getFilingStatus());
        service.update(updateWrapper);
        return CommonResponse.success("修改成功", vo);
    }
}
