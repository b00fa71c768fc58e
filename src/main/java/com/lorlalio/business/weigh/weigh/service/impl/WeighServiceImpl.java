/*
 * Accepts weighing results pushed by an outside weighing system and keeps one local record per
 * pair of third-party weighing id and source system. saveWeigh validates the request, reads the
 * sourceId prefix to fetch the matching delivery from the delivery API, replaces any stored record
 * for the same pair and saves a copy enriched through changeVo. deleteWeigh finds a record by the
 * same pair and removes it. Both refuse to touch a record whose checkId is set.
 */
package com.lorlalio.business.weigh.weigh.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.delivery.api.IDeliveryApi;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryDetailVO;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.business.weigh.weigh.bean.WeighEntity;
import com.lorlalio.business.weigh.weigh.mapper.WeighMapper;
import com.lorlalio.business.weigh.weigh.service.IWeighService;
import com.lorlalio.business.weigh.weigh.vo.WeighVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("weighService")
public class WeighServiceImpl extends BaseServiceImpl<WeighMapper, WeighEntity> implements IWeighService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source of the delivery and concrete-check data that saveWeigh copies project, contract,
     * supplier and material fields from.
     */
    @Autowired
    private IDeliveryApi deliveryApi;

    /**
     * Saving is a delete-then-insert keyed by thirdWeighId plus sourceSystem, so pushing the same
     * pair again replaces the earlier row instead of adding a second one.
     */
    @Override
    public CommonResponse<String> saveWeigh(WeighVO weighVO) {
        logger.info("第三方调用开始，参数：{}", JSONObject.toJSONString(weighVO));
        // All three identifiers are checked before any remote or database call, so bad requests
        // return an error response without side effects.
        if(StringUtils.isEmpty(weighVO.getThirdWeighId())){
            return CommonResponse.error("来源称重系统称重结果主键不能为空!");
        }
        if(StringUtils.isEmpty(weighVO.getSourceSystem())){
            return CommonResponse.error("来源系统标识不能为空!");
        }
        String sourceId = weighVO.getSourceId();
        if(StringUtils.isEmpty(sourceId)){
            return CommonResponse.error("磅单三方主键不能为空!");
        }
        // sourceId 格式：类型&明细主键&...
        String[] ids = sourceId.split("&");
        String type = "";
        String deriveryId = "";
        String wlId = "";
        // The id split needs at least two parts. For example "CL&123&x&456" gives type CL, detail
        // id 123 and wlId 456, while "HNT&77" gives type HNT, id 77 and an empty wlId. A lone "CL"
        // leaves type empty, so neither lookup branch runs.
        if(!"".equals(ids) && ids.length>1){
            type = ids[0];
            deriveryId = ids[1];
            if(ids.length > 3){
                wlId = ids[3];
            }
        }
        // An unknown or empty type keeps this freshly built object, and the check below then
        // decides whether the save goes on.
        DeliveryVO deliveryVO = new DeliveryVO();
        if("CL".equals(type)){
            // Long.valueOf throws NumberFormatException if the second part is not numeric; no
            // error response is built for that case.
            CommonResponse<DeliveryVO> commonResponse = deliveryApi.queryDeliveryByDetailId(Long.valueOf(deriveryId));
            if(!commonResponse.isSuccess()){
                return CommonResponse.error("PM查询数据异常,数据推送失败!");
            }
            deliveryVO = commonResponse.getData();
        }else if("HNT".equals(type)){
            CommonResponse<DeliveryVO> commonResponse = deliveryApi.queryConcreteCheckByDetailId(Long.valueOf(deriveryId));
            if(!commonResponse.isSuccess()){
                return CommonResponse.error("PM查询数据异常,数据推送失败!");
            }
            deliveryVO = commonResponse.getData();
        }
        // changeVo reads the first detail entry, so an empty or missing list has to be rejected
        // here.
        if(null == deliveryVO || null == deliveryVO.getDeliveryDetailList() || deliveryVO.getDeliveryDetailList().size() <=0){
            return CommonResponse.error("PM系统未查询到材料信息,请确认数据!");
        }
        QueryWrapper<WeighEntity> queryWrapper = new QueryWrapper<>();
        WeighEntity weighEntity = this.getOne(queryWrapper.eq("third_weigh_id", weighVO.getThirdWeighId())
                                              .eq("source_system", weighVO.getSourceSystem()));
        // A set checkId marks the row as accepted, which freezes it against both replacement and
        // deletion.
        if (null != weighEntity) {
            if(null != weighEntity.getCheckId()){
                return CommonResponse.error("该数据PM系统已被验收,不允许此操作!");
            }
            // The old row is removed before the new one is mapped, so the next save never collides
            // with it on the same pair.
            super.removeById(weighEntity.getId());
        }
        weighEntity = BeanMapper.map(weighVO, WeighEntity.class);
        // Mapping runs before enrichment, so delivery values overwrite any project, contract or
        // material fields the caller sent.
        weighEntity = this.changeVo(weighEntity, deliveryVO);
        super.saveOrUpdate(weighEntity, false);
        return CommonResponse.success("数据推送成功");
    }

    @Override
    public CommonResponse<String> deleteWeigh(WeighVO weighVO) {
        logger.info("第三方调用开始，参数：{}", JSONObject.toJSONString(weighVO));
        if(StringUtils.isEmpty(weighVO.getThirdWeighId())){
            return CommonResponse.error("来源称重系统称重结果主键不能为空!");
        }
        if(StringUtils.isEmpty(weighVO.getSourceSystem())){
            return CommonResponse.error("来源系统标识不能为空!");
        }
        QueryWrapper<WeighEntity> queryWrapper = new QueryWrapper<>();
        WeighEntity weighEntity = this.getOne(queryWrapper.eq("third_weigh_id", weighVO.getThirdWeighId())
                                              .eq("source_system", weighVO.getSourceSystem()));
        if (null != weighEntity && null != weighEntity.getCheckId()) {
            return CommonResponse.error("该数据PM系统已被验收,不允许此操作!");
        }
        if (null != weighEntity) {
            super.removeById(weighEntity.getId());
        }
        return CommonResponse.success("数据删除成功");
    }

    /**
     * Copies header fields from the delivery and material fields only from the first detail line;
     * any later lines are ignored. The list must be non-empty, and the same entity is changed and
     * returned.
     */
    public WeighEntity changeVo(WeighEntity weighEntity, DeliveryVO deliveryVO){
        weighEntity.setProjectId(deliveryVO.getProjectId());
        weighEntity.setProjectCode(deliveryVO.getProjectCode());
        weighEntity.setProjectName(deliveryVO.getProjectName());
        weighEntity.setOrgId(deliveryVO.getOrgId());
        weighEntity.setOrgName(deliveryVO.getOrgName());
        weighEntity.setParentOrgId(deliveryVO.getParentOrgId());
        weighEntity.setParentOrgName(deliveryVO.getParentOrgName());
        weighEntity.setContractId(deliveryVO.getContractId());
        weighEntity.setContractCode(deliveryVO.getContractCode());
        weighEntity.setContractName(deliveryVO.getContractName());
        weighEntity.setSupplierId(deliveryVO.getSupplierId());
        weighEntity.setSupplierName(deliveryVO.getSupplierName());
        List<DeliveryDetailVO> deliveryDetailList = deliveryVO.getDeliveryDetailList();
        DeliveryDetailVO deliveryDetailVO = deliveryDetailList.get(0);
        weighEntity.setMaterialTypeId(deliveryDetailVO.getMaterialTypeId());
        weighEntity.setMaterialTypeName(deliveryDetailVO.getMaterialTypeName());
        weighEntity.setMaterialId(deliveryDetailVO.getMaterialId());
        weighEntity.setMaterialCode(deliveryDetailVO.getMaterialCode());
        weighEntity.setMaterialName(deliveryDetailVO.getMaterialName());
        weighEntity.setSpec(deliveryDetailVO.getSpec());
        weighEntity.setUnit(deliveryDetailVO.getUnit());
        weighEntity.setUnitId(deliveryDetailVO.getUnitId());
        return weighEntity;
    }
}
