/*
 * Fills subset-material view objects with plan and used quantities, and works out the remaining
 * quantity per material for a project or one contract. Both public methods rely on getOutNumMap,
 * which builds one map keyed by material id from two running totals: confirmed out-store line
 * quantities for the subcontract, then acceptance detail quantities for the contract. getNumMap
 * reads the project's first pick setting and, when a contract is given, the first matching
 * contractor row. It then subtracts those totals from each material's subset quantity. All reads
 * go through the injected services' queryList with QueryParam filters.
 */
package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptDetailEntity;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptDetailService;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.zdsmaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.business.zdsmaterial.out.service.IOutStoreService;
import com.lorlalio.business.zdsmaterial.out.service.IOutStoreSubService;
import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.ProSubContractorEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.SubsetMaterialEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.SubsetMaterialMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProPickSettingService;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubContractorService;
import com.lorlalio.business.zdsmaterial.pick.service.ISubsetMaterialService;
import com.lorlalio.business.zdsmaterial.pick.vo.SubsetMaterialVO;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumDetailService;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subsetMaterialService")
public class SubsetMaterialServiceImpl extends BaseServiceImpl<SubsetMaterialMapper, SubsetMaterialEntity> implements ISubsetMaterialService {

    @Autowired
    private IControlPlanSumDetailService planDetailService;
    @Autowired
    private IOutStoreService outService;
    @Autowired
    private IOutStoreSubService outSubService;
    @Autowired
    private IAcceptService acceptService;
    @Autowired
    private IAcceptDetailService acceptDetailService;
    @Autowired
    private IProSubContractorService contractorService;
    @Autowired
    private IProPickSettingService settingService;

    @Override
    public void setPlanAndOutNum(List<SubsetMaterialVO> vos, Long contractId) {
        if(CollectionUtils.isEmpty(vos)){
            return;
        }
        // Duplicate plan detail ids are dropped so each is queried once, and the resulting lookup
        // serves every VO that shares an id.
        List<Long> planDetailIds = vos.stream().map(SubsetMaterialVO::getPlanDetailId).distinct().collect(Collectors.toList());
        Map<Long, BigDecimal> planNumMap = getPlanNumMap(planDetailIds);

        List<Long> materialIds = vos.stream().map(SubsetMaterialVO::getMaterialId).distinct().collect(Collectors.toList());
        Map<Long, BigDecimal> outNumMap = getOutNumMap(contractId, materialIds);
        // A VO whose plan detail or material has no match keeps its existing planNum or outNum,
        // because each setter runs only on a map hit.
        for(SubsetMaterialVO vo : vos){
            if(planNumMap.containsKey(vo.getPlanDetailId())){
                vo.setPlanNum(planNumMap.get(vo.getPlanDetailId()));
            }
            if(outNumMap.containsKey(vo.getMaterialId())){
                vo.setOutNum(outNumMap.get(vo.getMaterialId()));
            }
        }
    }

    @Override
    public Map<Long, BigDecimal> getNumMap(Long projectId, Long contractId, List<Long> materialIds) {
        // queryParam holds the subset-material filter, while param and cparam are separate lookups
        // for the pick setting and the contractor row.
        QueryParam queryParam = new QueryParam();
        if(CollectionUtils.isEmpty(materialIds)){
            return new HashMap<>();
        }
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", projectId));
        List<ProPickSettingEntity> setList = settingService.queryList(param);
        if(CollectionUtils.isEmpty(setList)){
            return new HashMap<>();
        }
        QueryParam cparam = new QueryParam();

        // Only the first pick setting returned for the project is used, and any further settings
        // are ignored.
        cparam.getParams().put("settingId", new Parameter("eq", setList.get(0).getId()));
        // Without a contractId the contractor filter is skipped, so subset rows of every
        // contractor of the project are read.
        if(null != contractId){
            cparam.getParams().put("contractId", new Parameter("eq", contractId));
            List<ProSubContractorEntity> contList = contractorService.queryList(cparam);
            if(CollectionUtils.isEmpty(contList)){
                return new HashMap<>();
            }
            // The subset rows are filtered by the contractor row's own id, not by contractId
            // itself.
            queryParam.getParams().put("contractorId", new Parameter("eq", contList.get(0).getId()));
        } else {
            queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        }

        queryParam.getParams().put("materialId", new Parameter("in", materialIds));
        List<SubsetMaterialEntity> list = super.queryList(queryParam);
        // If several subset rows share a material id, the merge keeps the later row in list order
        // rather than summing them, and a null num becomes zero.
        Map<Long, BigDecimal> map = list.stream().collect(Collectors.toMap(x->x.getMaterialId(), x->null != x.getNum() ? x.getNum() : BigDecimal.ZERO,(v1,v2)->v2));
        // The possibly null contractId is passed on unchanged, so the usage totals use the same
        // contract value as the subset filter.
        Map<Long, BigDecimal> outNumMap = getOutNumMap(contractId, materialIds);
        // Only materials that have a subset row are adjusted, and usage totals for other materials
        // are dropped. For example, a subset num of 100 with 30 out-stored and 20 accepted gives
        // 100 - 50 = 50. A material with no usage keeps its full subset num.
        for (Long key : map.keySet()){
            if(outNumMap.containsKey(key)){
                map.put(key, ComputeUtil.safeSub(map.get(key), outNumMap.get(key)));
            }
        }
        return map;
    }

    /**根据控制计划id获取计划量*/
    private Map<Long, BigDecimal> getPlanNumMap(List<Long> ids) {
        if(CollectionUtils.isEmpty(ids)){
            return new HashMap<>();
        }
        QueryParam param = new QueryParam();
        param.getParams().put("id", new Parameter("in", ids));
        List<ControlPlanSumDetailEntity> list = planDetailService.queryList(param);
        // A plan detail with a null num maps to zero, and ids not returned by the query are simply
        // absent from the map.
        return list.stream().collect(Collectors.toMap(x->x.getId(), x->null != x.getNum() ? x.getNum() : BigDecimal.ZERO));
    }

    /**根据合同id和物资id获取出库量*/
    private Map<Long, BigDecimal> getOutNumMap(Long contractId, List<Long> materialIds) {
        // One map gathers both totals, so a material's outNum is its out-store quantity plus its
        // accepted quantity, and the two passes can run in either order.
        Map<Long, BigDecimal> map = new HashMap<>();
        if(CollectionUtils.isEmpty(materialIds)){
            return map;
        }
        // 累计出库
        sumOutStoreNumMap(contractId, materialIds, map);
        // 累计验收
        sumCheckNumMap(contractId, materialIds, map);
        return map;
    }

    private void sumOutStoreNumMap(Long contractId, List<Long> materialIds, Map<Long, BigDecimal> map){
        QueryParam queryParam = new QueryParam();

        // Only out-store bills of this subcontract with billState in "1,3" and confirmState 1 are
        // counted, and the state list is passed as a single string to the in operator.
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("subContractId", new Parameter("eq", contractId));
        queryParam.getParams().put("confirmState", new Parameter("eq", 1));

        List<OutStoreEntity> dataList = outService.queryList(queryParam);
        // With no qualifying bills nothing is added, and the map is left unchanged for the
        // acceptance pass.
        if(CollectionUtils.isEmpty(dataList)){
            return;
        }
        // Bill ids are collected so all sub lines are fetched in one in-query, narrowed further to
        // the requested materials.
        List<Long> ids = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam param = new QueryParam();

        param.getParams().put("outStoreId", new Parameter("in", ids));
        param.getParams().put("materialId", new Parameter("in", materialIds));

        List<OutStoreSubEntity> list = outSubService.queryList(param);
        // The quantity of each line is added to the running sum for its material, so two lines of
        // 5 and 7 for the same material give 12.
        for (OutStoreSubEntity vo : list){
            BigDecimal num = BigDecimal.ZERO;
            if(map.containsKey(vo.getMaterialId())){
                num = map.get(vo.getMaterialId());
            }
            num = ComputeUtil.safeAdd(num, vo.getNum());
            map.put(vo.getMaterialId(), num);
        }
    }

    private void sumCheckNumMap(Long contractId, List<Long> materialIds, Map<Long, BigDecimal> map){
        QueryParam queryParam = new QueryParam();
        // This uses the same state filter as the out-store pass, but it matches on contractId and
        // counts only acceptType 1.
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getParams().put("acceptType", new Parameter("eq", 1));

        List<AcceptEntity> dataList = acceptService.queryList(queryParam);
        if(CollectionUtils.isEmpty(dataList)){
            return;
        }
        List<Long> ids = dataList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam param = new QueryParam();

        param.getParams().put("acceptId", new Parameter("in", ids));
        param.getParams().put("materialId", new Parameter("in", materialIds));

        List<AcceptDetailEntity> list = acceptDetailService.queryList(param);
        // detailNum is added on top of what the out-store pass left, so a material with 12
        // out-stored and 8 accepted ends at 20.
        for (AcceptDetailEntity vo : list){
            BigDecimal num = BigDecimal.ZERO;
            if(map.containsKey(vo.getMaterialId())){
                num = map.get(vo.getMaterialId());
            }
            num = ComputeUtil.safeAdd(num, vo.getDetailNum());
            map.put(vo.getMaterialId(), num);
        }
    }
}
