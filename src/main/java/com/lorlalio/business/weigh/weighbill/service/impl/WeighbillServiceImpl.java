/*
 * Receives weigh tickets pushed by an outside weighing system, ties each one to a delivery detail
 * fetched through the delivery API, and stores it with its gross and tare images. saveWeigh parses
 * the composite pmId, checks the weight unit, fetches the delivery, refuses tickets whose stored
 * row already has a checkId, generates a bill code when none is given, fills header fields with
 * changeVo, replaces any earlier row with the same thirdWeighId and sourceSystem, then calls
 * uploadImg and uploadDetailImg. deleteWeigh and saveWeighImgs find the row by that same key pair.
 * Both image methods depend on the saved row's id having been set on the VO first.
 */
package com.lorlalio.business.weigh.weighbill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.delivery.api.IDeliveryApi;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryDetailVO;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.business.weigh.weighbill.bean.WeighbillImgEntity;
import com.lorlalio.business.weigh.weighbill.mapper.WeighbillMapper;
import com.lorlalio.business.weigh.weighbill.service.IWeighbillImgService;
import com.lorlalio.business.weigh.weighbill.service.IWeighbillService;
import com.lorlalio.business.weigh.weighbill.vo.DelWeighbillVO;
import com.lorlalio.business.weigh.weighbill.vo.PushWeighbillVO;
import com.lorlalio.business.weigh.weighbill.vo.WeighbillImgsVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * getOne, removeById and saveOrUpdate used below are inherited from BaseServiceImpl and work on
 * WeighbillEntity rows through WeighbillMapper.
 */
@Service("weighbillService")
public class WeighbillServiceImpl extends BaseServiceImpl<WeighbillMapper, WeighbillEntity> implements IWeighbillService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Code rule key passed to the bill code service when the caller sends no weightCode.
     */
    private static final String BILL_CODE = "BDCODE";
    //定义定值
    private static final String BILL_TYPE = "EJCBT202207000039"; //对应磅单的billType

    /**
     * Matching is exact and case-sensitive through a HashSet, so only these spellings pass; "KG "
     * with a trailing space or a null unit is rejected.
     */
    private final String[] ALLOW_WEIGH_UNIT = new String[]{"千克", "公斤", "KG", "kg", "Kg", "T", "t", "吨"};  //允许的重量单位
    private static final String PZ_SOURCETYPE = "pz_image"; //定义皮重图片类型
    private static final String MZ_SOURCETYPE = "mz_image"; //定义毛重图片类型
    @Autowired
    private IDeliveryApi deliveryApi;
    @Autowired
    private IWeighbillImgService weighbillImgService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Every failure returns an error response before any row is removed, so a rejected push leaves
     * the earlier ticket and its images untouched.
     */
    @Override
    public CommonResponse<String> saveWeigh(PushWeighbillVO weighVO) {
        logger.info("第三方调用开始，参数：{}", JSONObject.toJSONString(weighVO));
        /**
         * 逻辑：
         * 1.查询PM出库明细数据
         * 2.判断查询结果是否正常，如果结果异常，或者查询不到明细，则不能保存数据
         * 3.根据third_weigh_id+source_system ,判断磅单是否已存在
         *  如果存在，则判断是否生成验收单，如果已生成验收单，则不允许修改数据，如果没有生成验收单就先删除，再添加
         *  如果不存在，则直接保存
         */
        String sourceId = weighVO.getPmId();
        String type = "";
        String deriveryId = "";
        String wlId = "";
        // pmId has the form type&deliveryDetailId[&materialId], e.g. "CL&123&456" gives type "CL",
        // deriveryId "123", wlId "456"; without an ampersand the array has length 1 and type stays
        // empty.
        String[] ids = sourceId.split("&");
        if (!"".equals(ids) && ids.length > 1) {
            type = ids[0];
            deriveryId = ids[1];
            if (ids.length > 2) {
                wlId = ids[2];
            }
        }
        //校验重量单位
        Set<String> set = new HashSet<>(Arrays.asList(ALLOW_WEIGH_UNIT));
        if (!set.contains(weighVO.getWeightUnit())) {
            return CommonResponse.error("重量单位不合法!");
        }
        // A type other than "CL" or "HNT" skips both lookups, and the emptiness check below then
        // decides on this fresh object.
        DeliveryVO deliveryVO = new DeliveryVO();
        //判断用料类型
        if ("CL".equals(type)) {
            // Long.valueOf throws NumberFormatException when the second segment is not numeric.
            CommonResponse<DeliveryVO> commonResponse = deliveryApi.queryDeliveryByDetailId(Long.valueOf(deriveryId));
            if (!commonResponse.isSuccess()) {
                return CommonResponse.error("PM查询数据异常,数据推送失败!");
            }
            deliveryVO = commonResponse.getData();
        } else if ("HNT".equals(type)) {
            CommonResponse<DeliveryVO> commonResponse = deliveryApi.queryConcreteDeliveryByDetailId(Long.valueOf(deriveryId));
            if (!commonResponse.isSuccess()) {
                return CommonResponse.error("PM查询数据异常,数据推送失败!");
            }
            deliveryVO = commonResponse.getData();
        }
        // changeVo reads the first detail row, so an empty or missing list must be stopped here.
        if (null == deliveryVO || null == deliveryVO.getDeliveryDetailList() || deliveryVO.getDeliveryDetailList().size() <= 0) {
            return CommonResponse.error("PM系统未查询到材料信息,请确认数据参数合法性!");  //查询到出库数据再进行操作
        }
        //根据third_weigh_id+source_system ,判断磅单是否已存在
        WeighbillEntity weighEntityDB = super.getOne(new QueryWrapper<WeighbillEntity>().eq("third_weigh_id", weighVO.getThirdWeighId()).eq("source_system", weighVO.getSourceSystem()));
        if(null != weighEntityDB){
            // A non-null checkId means the ticket was already accepted, and it may then not be
            // overwritten.
            if (null != weighEntityDB.getCheckId()) {
                return CommonResponse.error("该数据PM系统已被验收,不允许此操作!");
            }
        }
        WeighbillEntity weighEntity = BeanMapper.map(weighVO, WeighbillEntity.class);
        // A caller-supplied weightCode is kept as is; only an empty one is replaced by a generated
        // code.
        if (StringUtils.isEmpty(weighVO.getWeightCode())) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),weighVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                logger.info("网络异常， 编码生成失败， 请稍后再试");
                return CommonResponse.error("PM生成磅单编号异常,数据推送失败!");
            } else {
                weighEntity.setWeightCode(billCode.getData());
            }
        }
        //处理实体其他属性
        weighEntity = changeVo(weighEntity, deliveryVO, weighVO);
        // The old row is removed only after the code and mapping steps succeed, and the ticket is
        // then saved again as a new entity.
        if (null != weighEntityDB) {
            super.removeById(weighEntityDB.getId());
        }
        super.saveOrUpdate(weighEntity, false);
        // The id is read back after the save, so the attachment and image rows point at the stored
        // ticket.
        weighVO.setId(weighEntity.getId());
        //上传磅单图片到附件
        uploadImg(weighVO);
        //图片信息入磅单图片表
        uploadDetailImg(weighVO);
        return CommonResponse.success("数据推送成功");
    }

    @Override
    public CommonResponse<String> deleteWeigh(DelWeighbillVO weighVO) {
        logger.info("第三方调用开始，参数：{}", JSONObject.toJSONString(weighVO));
        WeighbillEntity weighEntity = super.getOne(new QueryWrapper<WeighbillEntity>().eq("third_weigh_id", weighVO.getThirdWeighId()).eq("source_system", weighVO.getSourceSystem()));
        if (null == weighEntity) {
            return CommonResponse.error("该数据在PM系统未被查询到,请刷新后重试!");
        }
        // Tickets that already have a checkId are protected from deletion, as in saveWeigh.
        if (null != weighEntity && null != weighEntity.getCheckId()) {
            return CommonResponse.error("该数据PM系统已被验收,不允许此操作!");
        }
        super.removeById(weighEntity.getId());
        return CommonResponse.success("数据删除成功");
    }

    @Override
    public CommonResponse<String> saveWeighImgs(PushWeighbillVO weighVO) {
        logger.info("第三方调用开始，参数：{}", JSONObject.toJSONString(weighVO));
        WeighbillEntity weighEntity = super.getOne(new QueryWrapper<WeighbillEntity>().eq("third_weigh_id", weighVO.getThirdWeighId()).eq("source_system", weighVO.getSourceSystem()));
        if (null == weighEntity) {
            return CommonResponse.error("该数据在PM系统未被查询到,请刷新后重试!");
        }
        // Existing image-table rows for this ticket are cleared before reinsertion, so a repeated
        // push does not duplicate them; attachments are uploaded with clearBeforeSave false.
        weighbillImgService.remove(new QueryWrapper<WeighbillImgEntity>().eq("weight_id",weighEntity.getId()));
        weighVO.setId(weighEntity.getId());
        weighVO.setId(weighEntity.getId());
        //上传磅单图片到附件
        uploadImg(weighVO);
        //图片信息入磅单图片表
        uploadDetailImg(weighVO);
        return CommonResponse.success("同步磅单图片成功");
    }

    /**
     * Copies project, organisation, contract and supplier fields from the delivery header, and
     * material fields from only the first detail row; any further detail rows are ignored.
     */
    public WeighbillEntity changeVo(WeighbillEntity weighEntity, DeliveryVO deliveryVO, PushWeighbillVO weighVO) {
        weighEntity.setDeliveryCode(deliveryVO.getBillCode());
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
        //取第一行明细数据
        DeliveryDetailVO deliveryDetailVO = deliveryDetailList.get(0);
        weighEntity.setDeliveryId(deliveryDetailVO.getDeliveryId());
        weighEntity.setDeliveryDetailId(deliveryDetailVO.getId());
        weighEntity.setMaterialTypeId(deliveryDetailVO.getMaterialTypeId());
        weighEntity.setMaterialTypeName(deliveryDetailVO.getMaterialTypeName());
        weighEntity.setMaterialId(deliveryDetailVO.getMaterialId());
        weighEntity.setMaterialCode(deliveryDetailVO.getMaterialCode());
        weighEntity.setMaterialName(deliveryDetailVO.getMaterialName());
        weighEntity.setSpec(deliveryDetailVO.getSpec());
        weighEntity.setUnit(deliveryDetailVO.getUnit());
        weighEntity.setUnitId(deliveryDetailVO.getUnitId());
        // 磅单日期
        weighEntity.setWeightDate(new Date());
        // Every save or resave starts unchecked at status 0.
        weighEntity.setCheckStatus(0);
        // Gross and tare times arrive as epoch milliseconds and are turned into Date values.
        weighEntity.setGrossTime(new Date(weighVO.getGrossTime()));
        weighEntity.setTareTime(new Date(weighVO.getTareTime()));
        return weighEntity;
    }

    /**
     * Splits the images by imageType (1 to the MZ_SOURCETYPE group, 2 to the PZ_SOURCETYPE group)
     * and, within each, by form: a non-empty Base64 body is used in preference to a path, and an
     * image with neither is skipped. Other imageType values are ignored. Each non-empty Base64
     * group is sent as one upload request, and each path group is written as one batch of records.
     * The return value is always an empty string.
     */
    public String uploadImg(PushWeighbillVO weighbillVO) {
        List<WeighbillImgsVO> imgVOList = weighbillVO.getWeighImgs();
        if (CollectionUtils.isNotEmpty(imgVOList)) {
            List<String> mzListBase64 = new ArrayList<>();
            List<String> mzList = new ArrayList<>();
            List<String> pzListBase64 = new ArrayList<>();
            List<String> pzList = new ArrayList<>();
            imgVOList.forEach(e -> {
                if (1 == e.getImageType()) {
                    if (StringUtils.isNotEmpty(e.getImageBase64())) {
                        mzListBase64.add(e.getImageBase64());
                    } else if (StringUtils.isNotEmpty(e.getImagePath())) {
                        mzList.add(e.getImagePath());
                    }
                } else if (2 == e.getImageType()) {
                    if (StringUtils.isNotEmpty(e.getImageBase64())) {
                        pzListBase64.add(e.getImageBase64());
                    } else if (StringUtils.isNotEmpty(e.getImagePath())) {
                        pzList.add(e.getImagePath());
                    }
                }
            });
            if (CollectionUtils.isNotEmpty(mzListBase64)) {
                //毛重
                AttachmentRequestVO attachmentVO = new AttachmentRequestVO();
                // All attachments share BILL_TYPE and the ticket id as sourceId, and the source
                // type tells gross images from tare images.
                attachmentVO.setBillType(BILL_TYPE);
                attachmentVO.setSourceId(weighbillVO.getId().toString());
                attachmentVO.setSourceType(MZ_SOURCETYPE);
                attachmentVO.setHandleImg(false);
                attachmentVO.setClearBeforeSave(false);
                attachmentVO.setFileList(mzListBase64);
                attachmentApi.uploadForBase64(attachmentVO);
            }
            if (CollectionUtils.isNotEmpty(pzListBase64)) {
                //皮重
                AttachmentRequestVO attachmentVO = new AttachmentRequestVO();
                attachmentVO.setBillType(BILL_TYPE);
                attachmentVO.setSourceId(weighbillVO.getId().toString());
                attachmentVO.setSourceType(PZ_SOURCETYPE);
                attachmentVO.setHandleImg(false);
                attachmentVO.setClearBeforeSave(false);
                attachmentVO.setFileList(pzListBase64);
                attachmentApi.uploadForBase64(attachmentVO);
            }
            if (CollectionUtils.isNotEmpty(mzList)) {
                //毛重
                List<AttachmentVO> list = new ArrayList<>();
                mzList.forEach(e -> {
                    AttachmentVO attachmentVO = new AttachmentVO();
                    attachmentVO.setBillType(BILL_TYPE);
                    attachmentVO.setSourceId(weighbillVO.getId());
                    attachmentVO.setSourceType(MZ_SOURCETYPE);
                    // A path image is stored by reference: the same string is used as both file
                    // path and online path.
                    attachmentVO.setFilePath(e);
                    attachmentVO.setOnlinePath(e);
                    list.add(attachmentVO);
                });
                attachmentApi.insertBatch(list);
            }
            if (CollectionUtils.isNotEmpty(pzList)) {
                //皮重
                List<AttachmentVO> list = new ArrayList<>();
                pzList.forEach(e -> {
                    AttachmentVO attachmentVO = new AttachmentVO();
                    attachmentVO.setBillType(BILL_TYPE);
                    attachmentVO.setSourceId(weighbillVO.getId());
                    attachmentVO.setSourceType(PZ_SOURCETYPE);
                    attachmentVO.setFilePath(e);
                    attachmentVO.setOnlinePath(e);
                    list.add(attachmentVO);
                });
                attachmentApi.insertBatch(list);
            }
        }
        return "";
    }
    /**
     * 磅单图片存入磅单图片表
     * @param weighbillVO
     * @return
     */
    public String uploadDetailImg(PushWeighbillVO weighbillVO) {
        List<WeighbillImgsVO> imgVOList = weighbillVO.getWeighImgs();
        List<WeighbillImgEntity> imgEntities = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(imgVOList)) {
            imgVOList.forEach(e -> {
                WeighbillImgEntity weighbillImgEntity = BeanMapper.map(e, WeighbillImgEntity.class);
                weighbillImgEntity.setThirdWeighId(weighbillVO.getThirdWeighId());
                weighbillImgEntity.setSourceSystem(weighbillVO.getSourceSystem());
                weighbillImgEntity.setWeightId(weighbillVO.getId());
                imgEntities.add(weighbillImgEntity);
            });
            // Runs only for a non-empty list.
            weighbillImgService.saveOrUpdateBatch(imgEntities);
        }
        return "";
    }
}
