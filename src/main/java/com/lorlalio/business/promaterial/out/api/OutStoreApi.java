/*
 * Exposes HTTP endpoints over outbound-store sub rows: one adjusts plan-detail surplus quantities
 * from return changes, two read sub rows (one as plain VOs, one with shipped and unshipped totals
 * drawn from warehouse order details), and one hands labor-insurance sync data to a service. Each
 * handler reads through the injected MyBatis-Plus services, computes in BigDecimal and wraps its
 * result in CommonResponse. No state is kept between requests besides the injected services.
 */
package com.lorlalio.business.promaterial.out.api;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.promaterial.out.service.IOutStoreSubService;
import com.lorlalio.business.promaterial.out.service.IPMLaborInsuranceDetailService;
import com.lorlalio.business.promaterial.out.vo.NoOutNumVO;
import com.lorlalio.business.promaterial.out.vo.OutStoreSubVO;
import com.lorlalio.business.promaterial.out.vo.SyncLbDto;
import com.lorlalio.business.promaterial.out.vo.UpdateOutStoreNumVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderDetailService;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.google.common.collect.ArrayListMultimap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/OutStore/")
public class OutStoreApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Loads the sub rows whose quantities and deduction ratios drive both the surplus update and
     * the unshipped totals.
     */
    @Autowired
    private IOutStoreSubService outStoreSubService;

    @Autowired
    private IOutWarehouseOrderDetailService outWarehouseOrderDetailService;

    /**
     * Holds the plan details whose outStoreSurplusNum the update endpoint adjusts.
     */
    @Autowired
    private IPlanDetailService planDetailService;

    @Autowired
    private IPMLaborInsuranceDetailService ipmLaborInsuranceDetailService;


    @RequestMapping(value = "/updateOutStoreNum", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<Boolean> updateOutStoreNum(@RequestBody List<UpdateOutStoreNumVO> vos) {
        logger.info("入参updateOutStoreNum {}  ", JSON.toJSONString(vos));
        // The map is keyed by requirePlanDetailId so each loaded plan detail can find its request
        // row. Duplicate plan-detail ids in the request make toMap throw IllegalStateException
        // before any query runs.
        Map<Long, UpdateOutStoreNumVO> subPlanId2UpdateOutStoreNumVOMap = vos.stream().collect(Collectors.toMap(UpdateOutStoreNumVO::getRequirePlanDetailId, r -> r));
        List<OutStoreSubEntity> outStoreSubEntitys = outStoreSubService.getBaseMapper().selectBatchIds(vos.stream().map(UpdateOutStoreNumVO::getOutStoreSubId).collect(Collectors.toList()));
        // Sub rows are keyed by requirePlanDetailId, the plan-detail id used for lookup; two
        // sub rows sharing a requirePlanDetailId throw.
        Map<Long, OutStoreSubEntity> subPlanId2OutStoreSubEntityMap = outStoreSubEntitys.stream().collect(Collectors.toMap(OutStoreSubEntity::getRequirePlanDetailId, r -> r));
        // Only plan details that exist come back, so requested ids with no row are skipped. Every
        // returned detail needs both a matching VO and a sub row, because both map lookups are
        // dereferenced directly.
        List<PlanDetailEntity> planDetailEntitys = planDetailService.getBaseMapper().selectBatchIds(vos.stream().map(UpdateOutStoreNumVO::getRequirePlanDetailId).collect(Collectors.toList()));
        if (CollectionUtils.isNotEmpty(planDetailEntitys)) {
            for (PlanDetailEntity planDetailEntity : planDetailEntitys) {
                OutStoreSubEntity outStoreSubEntity = subPlanId2OutStoreSubEntityMap.get(planDetailEntity.getId());
                UpdateOutStoreNumVO vo = subPlanId2UpdateOutStoreNumVOMap.get(planDetailEntity.getId());
                // Return quantities are scaled by the sub row's deductionNum/num ratio and rounded
                // to two places HALF_UP. For example, deductionNum 10 and num 4 with addReturnNum
                // 2 give 20/4 = 5.00, and reduceReturnNum 1 gives 2.50, so the surplus rises by
                // 2.50. A num of zero makes divide throw ArithmeticException.
                BigDecimal addReturnNum = outStoreSubEntity.getDeductionNum().multiply(vo.getAddReturnNum()).divide(outStoreSubEntity.getNum(),2, RoundingMode.HALF_UP);
                BigDecimal reduceReturnNum =outStoreSubEntity.getDeductionNum().multiply(vo.getReduceReturnNum()).divide(outStoreSubEntity.getNum(),2, RoundingMode.HALF_UP);
                BigDecimal num = addReturnNum.subtract(reduceReturnNum);
                logger.info("updateOutStoreNum == num {}  ", num);
                // The net change may be negative, which lowers the surplus. The change stays in
                // memory until the batch update.
                planDetailEntity.setOutStoreSurplusNum(planDetailEntity.getOutStoreSurplusNum().add(num));
            }
            // A single batch write persists every adjusted detail, and it runs only when at least
            // one plan detail was found.
            planDetailService.updateBatchById(planDetailEntitys);
        }
        return CommonResponse.success(true);
    }

    public static void main(String[] args) {
        // Prints 1.00, because 3/6 is rounded to 0.50 at scale 2 before it is multiplied by 2.
        System.out.println(new BigDecimal(2).multiply(new BigDecimal(3).divide(new BigDecimal(6), 2, RoundingMode.HALF_UP)));
    }

    @RequestMapping(value = "/queryOutStoreSubList", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<List<OutStoreSubVO>> queryOutStoreSubList(@RequestParam("outStoreSubIds") List<Long> outStoreSubIds) {
        // listByIds returns only rows that exist, so the response can hold fewer entries than ids
        // requested.
        Collection<OutStoreSubEntity> outStoreSubEntityList = outStoreSubService.listByIds(outStoreSubIds);
        List<OutStoreSubVO> outStoreSubVOList = BeanMapper.mapList(outStoreSubEntityList,OutStoreSubVO.class);
        return CommonResponse.success(outStoreSubVOList);
    }

    @RequestMapping(value = "/ipmLaborSyncBatch", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> ipmLaborSyncBatch(@RequestBody List<SyncLbDto> list) {
        // The service reports the outcome only as a boolean. False becomes an error response that
        // carries no detail about which records failed.
        boolean flag = ipmLaborInsuranceDetailService.syncLaborDataToOutSystemBatch(list);
        if (!flag){
            return CommonResponse.error("同步失败!");
        }
        return CommonResponse.success("同步成功");
    }

    @RequestMapping(value = "/queryNoOutNum", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<List<NoOutNumVO>> queryNoOutNum(@RequestParam("outStoreSubIds") List<Long> outStoreSubIds) {
        // An empty id list returns an empty success list without touching the database.
        if (CollectionUtils.isEmpty(outStoreSubIds)){
            return CommonResponse.success("查询成功",Lists.newArrayList());
        }
        Collection<OutStoreSubEntity> outStoreSubEntityList = outStoreSubService.listByIds(outStoreSubIds);
        // Warehouse order details link to sub rows through source_detail_id, so a single query
        // fetches the details for every requested sub.
        List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailEntityList = outWarehouseOrderDetailService.list(new QueryWrapper<OutWarehouseOrderDetailEntity>().in("source_detail_id", outStoreSubIds));
        // Details are grouped per sub id. A sub with no details gets an empty list from get, so
        // its shipped total stays zero.
        ArrayListMultimap<Long, OutWarehouseOrderDetailEntity> entityArrayListMultimap = ArrayListMultimap.create();
        outWarehouseOrderDetailEntityList.forEach(r->{
            entityArrayListMultimap.put(r.getSourceDetailId(),r);
        });
        List<NoOutNumVO> noOutNumVOList = Lists.newArrayList();
        // Iterates the subs that were found, not the requested ids, so ids without a stored row
        // produce no entry.
        for (OutStoreSubEntity outStoreSubEntity : outStoreSubEntityList) {
            NoOutNumVO vo = new NoOutNumVO();
            List<OutWarehouseOrderDetailEntity> orderDetailEntities = entityArrayListMultimap.get(outStoreSubEntity.getId());
            BigDecimal countAlreadyOutNum = new BigDecimal(0);
            for (OutWarehouseOrderDetailEntity orderDetailEntity : orderDetailEntities) {
                countAlreadyOutNum = countAlreadyOutNum.add(orderDetailEntity.getOutNewNum());
            }
            // Unshipped equals the ordered quantity minus the shipped total. For example, num 10
            // with details of 3 and 4 gives alreadyOutNum 7 and noOutNum 3. The result is negative
            // when shipments exceed num.
            vo.setNoOutNum(outStoreSubEntity.getNum().subtract(countAlreadyOutNum));
            vo.setAlreadyOutNum(countAlreadyOutNum);
            vo.setOutStoreId(outStoreSubEntity.getId());
            vo.setNum(outStoreSubEntity.getNum());
            vo.setRequirePlanDetailId(outStoreSubEntity.getRequirePlanDetailId());
            noOutNumVOList.add(vo);
        }
        return CommonResponse.success("查询成功",noOutNumVOList);
    }
}
