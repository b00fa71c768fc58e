package com.lorlalio.business.zdscost.controller;

import com.lorlalio.business.zdsmaterial.plan.conjecture.api.IZDSMaterialConjectureApi;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A run of the AI material recognition (ai物料识别) of a bill: hands the bill's lines to the zds material
 * service in the caller's context (its authority), which recognises them and writes the results back
 * onto the bill.
 */
@Setter
public class AiMaterialThread implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(AiMaterialThread.class);

    private String authority;

    private IZDSMaterialConjectureApi materialConjectureApi;

    private List<MaterialConjectureVO> materialConjectureVOS;

    @Override
    public void run() {
        InvocationInfoProxy.setExtendAttribute("authority", authority);
        CommonResponse<String> response = materialConjectureApi.materialConjecture(materialConjectureVOS);
        logger.info("ai物料识别：{}", response.getMsg());
    }
}
