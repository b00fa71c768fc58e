/*
 * Exposes two HTTP endpoints over material contract records. One takes a bill id, file id and file
 * online path from a JSON body and writes the two file fields onto the matching contract row. The
 * other loads a contract row by id and returns it mapped to a view object. Both delegate
 * persistence to the injected contract service.
 */
package com.lorlalio.business.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping has no path, so each endpoint is reached at exactly the path given on
 * its method.
 */
@RestController
@RequestMapping
public class ContractFileController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMaterialContractService contractService;

    /**
     * 更新合同文件信息
     */
    @PostMapping("/materialContractFileUpdate/updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject jsonEntity){
        //  上游回传的单据id,文件id,文件onlinePath
        Long billId = jsonEntity.getLong("billId");
        // The only condition is id equality, so at most the row whose id equals billId gets its
        // file id and file path columns set.
        LambdaUpdateWrapper<MaterialContractEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(MaterialContractEntity::getId,billId);

        // fileId
        updateWrapper.set(MaterialContractEntity::getContractFileId,jsonEntity.getLong("fileId"));

        // fileOnlinePath
        updateWrapper.set(MaterialContractEntity::getContractFilePath,jsonEntity.getString("fileOnlinePath"));
        // The service's update returns false when no row was changed, and that case is answered
        // with an error response rather than an exception.
        if (!contractService.update(updateWrapper)) {
            logger.warn("合同单据不存在, billId: {}", billId);
            return CommonResponse.error("合同文件信息更新失败，合同单据不存在！");
        }

        JSONObject res = new JSONObject();
        res.put("message", "合同文件信息更新成功");

        return CommonResponse.success("合同文件信息更新成功！", res);
    }

    /**
     * 根据id获取合同单据数据
     */
    @GetMapping("/materialContractFileUpdate/getBillDataJson")
    public CommonResponse<MaterialContractVO> getBillDataJson(@RequestParam Long id) {

        MaterialContractEntity entity = contractService.selectById(id);
        // Fields are copied from the entity onto the view object, and no existence check is made
        // before mapping.
        MaterialContractVO materialContractVO = BeanMapper.map(entity, MaterialContractVO.class);
        return CommonResponse.success(materialContractVO);

    }

}
