/*
 * Keeps material disposal bills and connects them to store stock. On save, the bill is checked for
 * at least one live detail row and for enough stock, gets a new bill code if it is new, and has
 * its second-level org looked up from the parent org chain. It is then persisted and read back
 * through queryDetail. getStoreMap asks the store flow API for current surplus per store, material
 * and brand, and both validateStoreNum and queryDetail use that map. inOutStore sends one
 * stock-out request per store, with one flow row per detail, and inOutStoreRollback undoes those
 * requests store by store.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.business.zdsmaterial.out.mapper.DisposeMapper;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeService;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeDetailVO;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeVO;
import com.lorlalio.business.zdsstore.api.IStoreFlowApi;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("disposeService")
public class DisposeServiceImpl extends BaseServiceImpl<DisposeMapper, DisposeEntity> implements IDisposeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule code passed to the bill code API when a new bill needs its number.
     */
    private static final String BILL_CODE = "ZDS_MATERIAL_DISPOSE";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IStoreManageApi storeManageApi;
    @Autowired
    private IStoreFlowApi storeFlowApi;
    @Autowired
    private DisposeMapper mapper;
    @Autowired
    private IOrgApi orgApi;

    @Override
    public DisposeVO saveOrUpdate(DisposeVO saveOrUpdateVO) {
        Boolean flag = false;
        Boolean required = false;
        // Rows marked "del" don't count, so a bill whose rows are all marked for deletion is
        // rejected just like an empty one.
        for (DisposeDetailVO e : saveOrUpdateVO.getDisposeDetailList()){
            if (!"del".equals(e.getRowState())){
                flag = true;
                if (e.getBrandId() == null){
                    required = true;
                }
            }
        }
        if(!flag){
            throw new BusinessException("材料明细不能为空!");
        }
        validateStoreNum(saveOrUpdateVO);
        DisposeEntity entity = BeanMapper.map(saveOrUpdateVO, DisposeEntity.class);
        // A null id or an id of 0 both mean a new bill. Only new bills get a code and have
        // recMnyFlag set to "0"; updates keep their existing values.
        if(entity.getId() ==null || entity.getId() == 0){//新增生成单据号
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setRecMnyFlag("0");
        }

        if(entity.getCreateUserId() == null){
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        // The parent org id must resolve to a non-empty chain, or the save fails before anything
        // is written.
        CommonResponse<List<OrgVO>> orgResp = orgApi.findParentsByOrgId(entity.getParentOrgId());
        if (!orgResp.isSuccess() || CollectionUtils.isEmpty(orgResp.getData())) {
            logger.error("根据组织id-{}查询其上级组织信息列表失败, ", entity.getParentOrgId(), JSONObject.toJSONString(orgResp));
            throw new BusinessException("操作失败，查询组织信息失败！");
        }
        Long secOrgId = null;
        Map<Long, OrgVO> orgMap = new HashMap<>();
        // Every org in the chain is indexed by id. The inner code of the parent org itself is
        // split on "|" to find the second-level id: the second segment if there are at least two,
        // otherwise the first. For example, "1|25|310" gives 25, and "7" gives 7.
        for (OrgVO org : orgResp.getData()) {
            orgMap.put(org.getId(), org);
            if (org.getId().equals(entity.getParentOrgId())) {
                String[] orgIdsArr = org.getInnerCode().split("\\|");
                secOrgId = orgIdsArr.length >= 2 ? Long.valueOf(orgIdsArr[1]) : Long.valueOf(orgIdsArr[0]);
            }
        }
        // If the second-level id is not in the returned chain, only an error is logged and the
        // bill is saved without second-level fields.
        if (null != secOrgId && orgMap.containsKey(secOrgId)) {
            entity.setSecOrgCode(orgMap.get(secOrgId).getCode());
            entity.setSecOrgId(orgMap.get(secOrgId).getId());
            entity.setSecOrgName(orgMap.get(secOrgId).getName());
        } else {
            logger.error("获取组织id-{}对应二级单位信息为空！", entity.getParentOrgId());
        }
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    @Override
    public String del(List<Long> ids) {
        super.removeByIds(ids, true);
        return "删除成功！";
    }

    @Override
    public Boolean inOutStore(DisposeEntity entity,Boolean outEffectiveON) {
        //按照库id分组
        Map<Long, List<DisposeDetailEntity>> map = entity.getDisposeDetailList().stream().filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(DisposeDetailEntity::getStoreId));
        if (map.values().stream().flatMap(Collection::stream).count() == 0) {
            return true;
        }
        // Sends one request per store. A failed response throws at once, so stores later in the
        // loop are not called.
        for (Long storeId : map.keySet()) {
            StoreManageVO storeManageVO = new StoreManageVO();
            storeManageVO.setStoreId(storeId);
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料处置);
            storeManageVO.setOutEffectiveON(outEffectiveON);
            List<FlowVO> flowVOS = new ArrayList<>();
            for (DisposeDetailEntity t : map.get(storeId)) {
                // The flow row is built by StoreManageUtil for the 材料处置 type with argument 0.
                // Bill-level fields such as project, org and employee are copied onto every row of
                // that bill.
                FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.材料处置, 0);
                flowVO.setStoreId(t.getStoreId());
                flowVO.setStoreName(t.getStoreName());
                flowVO.setProjectId(entity.getProjectId());
                flowVO.setProjectName(entity.getProjectName());
                flowVO.setOrgId(entity.getOrgId());
                flowVO.setOrgName(entity.getOrgName());
                flowVO.setParentOrgId(entity.getParentOrgId());
                flowVO.setParentOrgName(entity.getParentOrgName());
                flowVO.setParentOrgCode(entity.getParentOrgCode());
                flowVO.setEmployeeId(entity.getEmployeeId());
                flowVO.setEmployeeName(entity.getEmployeeName());
                flowVO.setMaterialCategoryId(t.getMaterialTypeId());
                flowVO.setMaterialCategoryName(t.getMaterialTypeName());
                flowVO.setMaterialCategoryCode(t.getMaterialTypeCode());
                flowVO.setMaterialId(t.getMaterialId());
                flowVO.setMaterialCode(t.getMaterialCode());
                flowVO.setMaterialName(t.getMaterialName());
                flowVO.setMaterialSpec(t.getPropertyValue());
                flowVO.setBrandId(t.getBrandId());
                flowVO.setBrandName(t.getBrandName());
                flowVO.setProductCode(t.getProductCode());
                flowVO.setMaterialUnitId(t.getUnitId());
                flowVO.setMaterialUnitName(t.getUnitName());
                flowVO.setSourceBillDetailRemark(t.getMemo());
                flowVO.setTaxRate(t.getTaxRate());
                flowVO.setTaxPrice(t.getTaxPrice());
                flowVO.setPrice(t.getPrice());
                flowVO.setNum(t.getNum());
                //金额
                BigDecimal taxMny = t.getTaxMny();
                BigDecimal mny = t.getMny();
                BigDecimal tax = ComputeUtil.safeSub(t.getTaxMny(), t.getMny());
                // Actual amounts replace planned ones whenever actualTaxMny is present, and tax is
                // always tax-included minus tax-excluded amount. For example, 113 and 100 give tax
                // 13, while actual values of 56.5 and 50 give 6.5.
                if (t.getActualTaxMny() != null) {
                    taxMny = t.getActualTaxMny();
                    mny = t.getActualMny();
                    tax = ComputeUtil.safeSub(t.getActualTaxMny(), t.getActualMny());
                }

                flowVO.setTaxMny(taxMny);
                flowVO.setMny(mny);
                flowVO.setTax(tax);

                flowVO.setSourceId(entity.getId());
                flowVO.setSourceDetailId(t.getId());
                flowVO.setSourceBillCode(entity.getBillCode());
                flowVO.setSourceBillDate(entity.getBillDate());
                // Each flow row links back through the bill id, detail id and bill code, and
                // passes on the row state of its detail.
                flowVO.setRowState(t.getRowState());
                flowVO.setSourceBillTypeCode("EJCBT202312000012");
                flowVO.setSourceBillTypeName("处置申请");
                flowVO.setSourceType(0);
                flowVO.setSourceBillRemark(entity.getMemo());
                flowVOS.add(flowVO);
            }
            storeManageVO.setFlowVOList(flowVOS);
            logger.info("调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
            CommonResponse<StoreManageVO> response = storeManageApi.inOutStore(storeManageVO);
            if (!response.isSuccess()) {
                throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
            }
        }
        return true;
    }

    @Override
    public Boolean inOutStoreRollback(DisposeEntity entity, Boolean outEffectiveON) {
        //按照库id分组
        Map<Long, List<DisposeDetailEntity>> map = entity.getDisposeDetailList().stream().filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(DisposeDetailEntity::getStoreId));
        for (Long storeId : map.keySet()) {
            StoreManageVO storeManageVO = new StoreManageVO();
            storeManageVO.setStoreId(storeId);
            storeManageVO.setSourceIdsForRollBack(new ArrayList<>(Arrays.asList(entity.getId())));
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料处置);
            storeManageVO.setOutEffectiveON(outEffectiveON);
            logger.info("调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
            CommonResponse<StoreManageVO> response = storeManageApi.inOutStoreRollback(storeManageVO);
            if (!response.isSuccess()) {
                throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
            }
        }
        return true;
    }

    @Override
    public DisposeVO queryDetail(Long id) {
        DisposeEntity entity = super.selectById(id);
        DisposeVO vo = BeanMapper.map(entity, DisposeVO.class);
        // Committed and passed bills are returned without any surplus lookup, so their surplusNum
        // stays as mapped from the entity.
        if (BillStateEnum.COMMITED_STATE.equals(entity.getBillState()) || BillStateEnum.PASSED_STATE.equals(entity.getBillState())) {
            return vo;
        }
        Map<String, SurplusVO> storeMap = getStoreMap(vo);
        List<DisposeDetailVO> detailList = vo.getDisposeDetailList();
        // The shown surplus is the store surplus plus the row's own num, with 0 used when the key
        // is missing. For example, a surplus of 40 and a row of 10 shows 50. The key is
        // storeId-materialId-brandId, and a null brand ends it in "-null".
        for (DisposeDetailVO detail : detailList) {
            String key = detail.getStoreId() + "-" + detail.getMaterialId() + "-" + detail.getBrandId();
            if (storeMap.containsKey(key)) {
                detail.setSurplusNum(storeMap.get(key).getSurplusNum());
            } else {
                detail.setSurplusNum(BigDecimal.ZERO);
            }
            detail.setSurplusNum(ComputeUtil.safeAdd(detail.getSurplusNum(), detail.getNum()));
        }
        return vo;
    }

    @Override
    public Boolean validateStoreNum(DisposeVO vo) {

        Map<String, SurplusVO> storeMap = getStoreMap(vo);
        List<DisposeDetailVO> detailList = vo.getDisposeDetailList();
        for (DisposeDetailVO detail : detailList) {
            String key = detail.getStoreId() + "-" + detail.getMaterialId() + "-" + detail.getBrandId();
            if (storeMap.containsKey(key)) {
                detail.setSurplusNum(storeMap.get(key).getSurplusNum());
                // For a bill that already has an id, the row's own num is added back to the
                // surplus before the comparison. For example, with a surplus of 40 and a num of
                // 50, a new bill throws because 40 < 50, while a saved bill compares 90 against 50
                // and passes.
                if (vo.getId() != null) {
                    detail.setSurplusNum(ComputeUtil.safeAdd(detail.getSurplusNum(), detail.getNum()));
                }
                // Equal values pass; only a surplus strictly below num throws.
                if (ComputeUtil.isLessThan(detail.getSurplusNum(), detail.getNum())) {
                    throw new BusinessException("【" + detail.getMaterialCode() + "】本次处置申请数量小于剩余可处置数量，不允许处置");
                }
            }
        }
        return true;
    }

    @Override
    public int pageCount(Map<String, Object> queryParam) {
        return mapper.pageCount(queryParam);
    }

    @Override
    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        return mapper.pageList(queryParam);
    }

    @Override
    public List<DisposeEntity> getAllByIds(List<Long> ids) {
        QueryWrapper<DisposeEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }

    /**
     * Merges surplus results of every store into one map keyed by store id, material and brand.
     */
    private Map<String, SurplusVO> getStoreMap(DisposeVO vo) {
        //按照库id分组
        Map<Long, List<DisposeDetailVO>> map = vo.getDisposeDetailList().stream().filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(DisposeDetailVO::getStoreId));
        Map<String, SurplusVO> storeMap = new HashMap<>();
        if (map.values().stream().flatMap(Collection::stream).count() == 0) {
            return storeMap;
        }
        // One surplus query per store, with one query row per detail carrying store, category,
        // material and brand.
        for (Long storeId : map.keySet()) {
            List<SurplusVO> vos = new ArrayList<>();
            for (DisposeDetailVO t : map.get(storeId)) {
                SurplusVO surplusVO = new SurplusVO();
                surplusVO.setStoreId(t.getStoreId());
                surplusVO.setMaterialCategoryId(t.getMaterialTypeId());
                surplusVO.setMaterialId(t.getMaterialId());
                surplusVO.setBrandId(t.getBrandId());
                vos.add(surplusVO);
            }
            logger.info("调用库存参数：————" + JSONObject.toJSONString(vos));
            CommonResponse<List<SurplusVO>> response = storeFlowApi.getNewSurplusNum(vos);
            // A failed or empty response adds nothing and raises no error. Its rows then show 0 in
            // queryDetail and are skipped by validateStoreNum.
            if (response.isSuccess() && !CollectionUtils.isEmpty(response.getData())) {
                // The key takes the store id of the loop, not of the response row, so it matches
                // the keys built by callers. Collectors.toMap throws IllegalStateException if one
                // response holds two rows with the same material and brand.
                Map<String, SurplusVO> priceMap = response.getData().stream().collect(Collectors.toMap(k -> storeId + "-" + k.getMaterialId() + "-" + k.getBrandId(), k -> k));
                storeMap.putAll(priceMap);
            }
        }
        return storeMap;
    }
}
