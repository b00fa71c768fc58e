/*
 * Checks whether the material entries on a submitted record would push each material past its
 * procurement plan total for the project, and builds a readable message for every line that does.
 * validatePlan fetches two maps keyed by material code: planned quantities summed from the
 * project's plan details, and entered quantities summed from the project's other saved entry
 * records. It then walks the submitted detail lines, adds each line into the entered map and
 * compares the result with the plan. The two helpers follow the same pattern: query header rows,
 * collect their ids, query detail rows by "mid", and sum a quantity per code.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.MaterialapproachEntity;
import com.lorlalio.business.material.bean.MaterialapproachdetailEntity;
import com.lorlalio.business.material.bean.ProcurementplanEntity;
import com.lorlalio.business.material.bean.ProcurementplandetailEntity;
import com.lorlalio.business.material.mapper.MaterialapproachMapper;
import com.lorlalio.business.material.service.IMaterialapproachService;
import com.lorlalio.business.material.service.IMaterialapproachdetailService;
import com.lorlalio.business.material.service.IProcurementplanService;
import com.lorlalio.business.material.service.IProcurementplandetailService;
import com.lorlalio.business.material.vo.MaterialapproachVO;
import com.lorlalio.business.material.vo.MaterialapproachdetailVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialapproachService")
public class MaterialapproachServiceImpl extends BaseServiceImpl<MaterialapproachMapper, MaterialapproachEntity> implements IMaterialapproachService{

    @Autowired
    private IProcurementplanService planService;

    @Autowired
    private IProcurementplandetailService planDetailService;

    @Autowired
    private IMaterialapproachdetailService detailService;
    /**
     * 校验计划总量和累计进场
     * @param vo
     * @return
     */
    @Override
    public String validatePlan(MaterialapproachVO vo) {
        Map<String, BigDecimal> planNumMap = getPlanNumMap(vo.getProjectId());
        // Passing the record's own id excludes its stored details, so editing a saved record does
        // not count its old lines as well as the new ones in the loop.
        Map<String, BigDecimal> inNumMap = getInNumMap(vo.getProjectId(), vo.getId());
        StringBuffer buffer = new StringBuffer();
        List<MaterialapproachdetailVO> detailList = vo.getMaterialapproachdetailEntities();
        // For example, plan 100 and 60 already entered: a line of 30 gives 90 and passes; a second
        // line with the same code of 20 gives 110 and adds a message with excess 10.
        for(MaterialapproachdetailVO detail : detailList){
            BigDecimal planNum = BigDecimal.ZERO;
            BigDecimal inNum = BigDecimal.ZERO;
            // A code with no plan row keeps a plan of zero, so any positive entry for it fails.
            if(planNumMap.containsKey(detail.getMaterialCode())){
                planNum = planNumMap.get(detail.getMaterialCode());
            }
            if(inNumMap.containsKey(detail.getMaterialCode())){
                inNum = inNumMap.get(detail.getMaterialCode());
            }
            inNum = ComputeUtil.safeAdd(detail.getEnterCount(), inNum);
            inNumMap.put(detail.getMaterialCode(), inNum);
            // Only strictly greater fails, so reaching the plan exactly passes. Lines with one
            // code are added together, each checked against the running total.
            if(ComputeUtil.isGreaterThan(inNum, planNum)) {
                buffer.append("【" + detail.getName() + "】");
                buffer.append("物资计划总量" + ComputeUtil.scale(planNum, 3) + "，");
                buffer.append("累计进场" + ComputeUtil.scale(inNum, 3) + "，");
                buffer.append("超计划" + ComputeUtil.scale(ComputeUtil.safeSub(inNum, planNum), 3) + "；");
            }
        }
        if(buffer.length()>0){
            // Removes the separator appended after the last message; if no line exceeded its plan
            // the result is an empty string.
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return buffer.toString();
    }

    private Map<String, BigDecimal> getPlanNumMap(Long projectId){
        QueryParam param = new QueryParam();
        // Only plan headers whose billState is 1 or 3 contribute quantities, while entry records
        // in getInNumMap are not filtered by state.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getParams().put("projectId", new Parameter("eq", projectId));
        List<ProcurementplanEntity> list = planService.queryList(param);
        if(CollectionUtils.isEmpty(list)){
            return new HashMap<>();
        }
        // Plan details link to their header through "mid", so header ids are gathered first and
        // matched with an "in" query.
        List<Long> ids = list.stream().map(a -> a.getId()).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("mid", new Parameter("in", ids));
        List<ProcurementplandetailEntity> detailList = planDetailService.queryList(detailParam);
        // Quantities for detail rows sharing an item code are summed from zero; groupingBy throws
        // if an item code is null.
        Map<String, BigDecimal> numMap = detailList.stream().collect(Collectors.groupingBy(ProcurementplandetailEntity::getItemCode,
                Collectors.collectingAndThen(Collectors.toList(), m -> m.stream().map(a -> a.getPurchaseQuantity())
                        .reduce(BigDecimal.ZERO, BigDecimal::add))));
        return numMap;
    }

    private Map<String, BigDecimal> getInNumMap(Long projectId, Long id){
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", projectId));
        // A null id means the record is not yet saved, so every entry record in the project is
        // counted.
        if(id != null){
            param.getParams().put("id", new Parameter("ne", id));
        }
        // Queries this service's own entry records, the headers whose details hold the already
        // entered quantities.
        List<MaterialapproachEntity> list = super.queryList(param);
        if(CollectionUtils.isEmpty(list)){
            return new HashMap<>();
        }
        List<Long> ids = list.stream().map(a -> a.getId()).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("mid", new Parameter("in", ids));
        List<MaterialapproachdetailEntity> detailList = detailService.queryList(detailParam);
        // Keyed by material code so lookups in validatePlan match the plan map, which is keyed by
        // the plan details' item code.
        Map<String, BigDecimal> numMap = detailList.stream().collect(Collectors.groupingBy(MaterialapproachdetailEntity::getMaterialCode,
                Collectors.collectingAndThen(Collectors.toList(), m -> m.stream().map(a -> a.getEnterCount())
                        .reduce(BigDecimal.ZERO, BigDecimal::add))));
        return numMap;
    }
}
