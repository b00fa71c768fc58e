/*
 * Runs AI material recognition for lines sent by the cost service. It saves the lines, starts one
 * recognition per line on the configured handler, waits for all of them and returns the cost
 * service's answer to the results. The request blocks until every line's future completes.
 */
package com.lorlalio.business.zdsmaterial.plan.conjecture.controller.api;

import com.lorlalio.business.zdscost.api.IBudgetPorjectDetailApi;
import com.lorlalio.business.zdsmaterial.plan.conjecture.api.IZDSMaterialConjectureApi;
import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.ConjectureManageFactory;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.IMaterialConjectureHandler;
import com.lorlalio.business.zdsmaterial.plan.conjecture.service.IMaterialConjectureService;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers {@link IZDSMaterialConjectureApi}: the lines of a cost bill are kept, recognised one by one by the
 * handler of material.ai.handlerName in the caller's context (authority), and the results handed back to the
 * bill (budgetProjectDetailApi/updateMaterialConjecture).
 */
@RestController
public class MaterialConjectureApi {

    @Autowired
    private IMaterialConjectureService service;

    @Autowired
    private ConjectureManageFactory factory;

    /**
     * Defaults to CJYT, which the factory resolves to the bean cJYTHandler.
     */
    @Value("${material.ai.handlerName:CJYT}")
    private String handlerName;

    @Autowired
    private IBudgetPorjectDetailApi budgetPorjectDetailApi;

    @PostMapping("/api/materialConjectureApi/materialConjecture")
    public CommonResponse<String> materialConjecture(@RequestBody List<MaterialConjectureVO> materialConjectureVOS)
            throws InterruptedException, ExecutionException {
        // The caller's authority is read here on the request thread and handed to every run
        // explicitly.
        String authority = (String) InvocationInfoProxy.getExtendAttribute("authority");
        List<MaterialConjectureEntity> lines = BeanMapper.mapList(materialConjectureVOS, MaterialConjectureEntity.class);
        // The lines are saved in one batch sized to the list before any recognition starts; the
        // runs are built from these saved entities.
        service.saveOrUpdateBatch(lines, lines.size(), false);

        IMaterialConjectureHandler handler = factory.getHandler(handlerName);
        List<Future<MaterialConjectureVO>> runs = new ArrayList<>();
        for (MaterialConjectureEntity line : lines) {
            // Every run is started before any is awaited, so the lines' recognitions can overlap.
            runs.add(handler.conjectureSingle(BeanMapper.map(line, MaterialConjectureVO.class), authority));
        }
        List<MaterialConjectureVO> results = new ArrayList<>();
        for (Future<MaterialConjectureVO> run : runs) {
            // Results keep the order of the incoming lines; get() blocks, and a failed run throws
            // ExecutionException out of the endpoint, so then nothing reaches the cost service.
            results.add(run.get());
        }
        return budgetPorjectDetailApi.updateMaterialConjecture(results);
    }
}
