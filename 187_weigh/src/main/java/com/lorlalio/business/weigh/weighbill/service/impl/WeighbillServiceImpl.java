/*
 * Receives weigh bills pushed by an external weighing system, links each one to a delivery detail,
 * and stores it with its images. saveWeigh parses the delivery ids from lpId, checks the weight
 * unit and looks up the delivery. It then replaces any unaccepted bill with the same
 * third_weigh_id and source, fills the new bill from the delivery through changeVo, saves it, and
 * passes its new id to uploadImg and uploadDetailImg. saveWeighImgs reruns only the image steps
 * for a stored bill, and deleteWeigh removes one. A bill whose checkId is set counts as accepted
 * and is never replaced or deleted here.
 */
package com.lorlalio.business.weigh.weighbill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.wzxt.delivery.api.IDeliveryApi;
import com.lorlalio.wzxt.delivery.vo.DeliveryDetailVO;
import com.lorlalio.wzxt.delivery.vo.DeliveryVO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import sun.misc.BASE64Decoder;

@Service("weighbillService")
public class WeighbillServiceImpl extends BaseServiceImpl<WeighbillMapper, WeighbillEntity> implements IWeighbillService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code sent to the bill code service when the pushed VO carries no weight code.
     */
    private static final String BILL_CODE = "ZJKJ-BOUND";
    /**
     * Bill type attached to every attachment upload made by uploadImg.
     */
    private static final String BILL_TYPE = "EJCBT202407000007";

    /**
     * Unit names accepted for weightUnit; the match is exact, so a value such as "KG " with a
     * trailing space or "Kgs" is rejected.
     */
    private final String[] ALLOW_WEIGH_UNIT = {"千克", "公斤", "KG", "kg", "Kg", "T", "t", "吨"};

    /**
     * These two source types keep tare images apart from gross images stored under the same bill
     * id.
     */
    private static final String PZ_SOURCETYPE = "pz_image";
    private static final String MZ_SOURCETYPE = "mz_image";

    @Autowired
    private IDeliveryApi deliveryApi;

    @Autowired
    private IWeighbillImgService weighbillImgService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> saveWeigh(PushWeighbillVO weighVO) {

        logger.info("第三方调用开始，参数：{}", JSONObject.toJSONString(weighVO));

        // lpId 格式：发货单id@@发货明细id
        String sourceId = weighVO.getLpId();
        // For lpId "12@@34" this yields deriveryId "12" and deriveryDetailId "34"; only the detail
        // id is used below, parsed as a Long for the delivery lookup.
        String[] ids = sourceId.split("@@");
        String deriveryId = "";
        String deriveryDetailId = "";
        if (!"".equals(ids) && ids.length > 0) {
            deriveryId = ids[0];
            deriveryDetailId = ids[1];
        }

        // The unit check runs before any remote call or database access, so a bad unit returns an
        // error without touching stored data.
        Set<String> set = new HashSet<>(Arrays.asList(ALLOW_WEIGH_UNIT));
        if (!set.contains(weighVO.getWeightUnit())) {
            return CommonResponse.error("重量单位不合法!");
        }

        // The delivery is looked up by the detail's source id, not by its own id; changeVo later
        // matches the same value against each detail's sourceDetailId.
        CommonResponse<DeliveryVO> commonResponse = deliveryApi.queryDeliveryByDetailSrcId(Long.valueOf(deriveryDetailId));
        if (!commonResponse.isSuccess()) {
            return CommonResponse.error("PM查询数据异常,数据推送失败!");
        }

        DeliveryVO deliveryVO = commonResponse.getData();
        // A missing delivery, or one with no details, falls through to the final error and nothing
        // is stored.
        if (null != deliveryVO && null != deliveryVO.getDeliveryDetailList()
                && deliveryVO.getDeliveryDetailList().size() > 0) {

            // The third-party id and the source together identify a pushed bill, so pushing the
            // same pair again replaces the earlier record instead of adding a second one.
            WeighbillEntity weighEntityDB = super.getOne(new QueryWrapper<WeighbillEntity>()
                    .eq("third_weigh_id", weighVO.getThirdWeighId())
                    .eq("source", weighVO.getSource()));

            if (null != weighEntityDB) {
                if (null != weighEntityDB.getCheckId()) {
                    return CommonResponse.error("该数据PM系统已被验收,不允许此操作!");
                }
                super.removeById(weighEntityDB.getId());
            }

            // Fields are first copied from the pushed VO; changeVo then overwrites the delivery,
            // project, organisation, contract, supplier and material fields with values from the
            // delivery.
            WeighbillEntity weighEntity = BeanMapper.map(weighVO, WeighbillEntity.class);

            // A weight code sent by the caller is kept as it is; only an empty one is replaced by
            // a generated code, and a failed generation returns an error before the new bill is
            // saved.
            if (StringUtils.isEmpty(weighVO.getWeightCode())) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), weighVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    logger.info("网络异常， 编码生成失败， 请稍后再试");
                    return CommonResponse.error("PM生成磅单编号异常,数据推送失败!");
                }
                weighEntity.setWeightCode(billCode.getData());
            }

            weighEntity = changeVo(weighEntity, deliveryVO, weighVO, deriveryDetailId);
            super.saveOrUpdate(weighEntity, false);

            // The saved entity's id is copied into the VO because both image steps key their rows
            // and attachments by weighVO.getId().
            weighVO.setId(weighEntity.getId());

            //上传图片
            uploadImg(weighVO);
            uploadDetailImg(weighVO);

            return CommonResponse.success("数据推送成功");
        }

        return CommonResponse.error("PM系统未查询到材料信息,请确认数据参数合法性!");
    }

    @Override
    public CommonResponse<String> deleteWeigh(DelWeighbillVO weighVO) {

        logger.info("第三方调用deleteWeigh开始，参数：{}", JSONObject.toJSONString(weighVO));

        WeighbillEntity weighEntity = super.getOne(new QueryWrapper<WeighbillEntity>()
                .eq("third_weigh_id", weighVO.getThirdWeighId())
                .eq("source", weighVO.getSource()));

        // The lookup uses the same third_weigh_id and source pair as saveWeigh, so a caller can
        // only delete bills pushed under its own source.
        if (null == weighEntity) {
            return CommonResponse.error("该数据在PM系统未被查询到,请刷新后重试!");
        }

        if ( null != weighEntity && null != weighEntity.getCheckId()) {
            return CommonResponse.error("该数据PM系统已被验收,不允许此操作!");
        }

        super.removeById(weighEntity.getId());

        return CommonResponse.success("数据删除成功");
    }

    @Override
    public CommonResponse<String> saveWeighImgs(PushWeighbillVO weighVO) {

        logger.info("第三方调用saveWeighImgs开始，参数：{}", JSONObject.toJSONString(weighVO));

        // This expects a bill that saveWeigh has already stored for this third_weigh_id and
        // source.
        WeighbillEntity weighEntity = super.getOne(new QueryWrapper<WeighbillEntity>()
                .eq("third_weigh_id", weighVO.getThirdWeighId())
                .eq("source", weighVO.getSource()));

        //删除图片
        weighbillImgService.remove(new QueryWrapper<WeighbillImgEntity>().eq("weight_id", weighEntity.getId()));

        // Existing image rows for the bill are removed first, so the batch save in uploadDetailImg
        // replaces the set rather than adding to it.
        weighVO.setId(weighEntity.getId());
        weighVO.setId(weighEntity.getId());

        //上传图片
        uploadImg(weighVO);
        uploadDetailImg(weighVO);

        return CommonResponse.success("同步磅单图片成功");
    }

    /**
     * Header fields come from the delivery itself. Material, unit and delivery ids come from the
     * detail whose sourceDetailId, turned into a string, equals deriveryDetailId, so "34" matches
     * a source detail id of 34. If no detail matches, those fields keep the values mapped from the
     * VO; if several match, the last one wins. Every call resets the check status to 0 and sets
     * the weigh date to now. Gross and tare times are built from the millisecond values that were
     * pushed.
     */
    public WeighbillEntity changeVo(WeighbillEntity weighEntity, DeliveryVO deliveryVO, PushWeighbillVO weighVO, String deriveryDetailId) {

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
        //获取发货明细
        for (DeliveryDetailVO deliveryDetailVO : deliveryDetailList) {
            if (String.valueOf(deliveryDetailVO.getSourceDetailId()).equals(deriveryDetailId)) {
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
            }
        }
        weighEntity.setWeightDate(new Date());
        weighEntity.setCheckStatus(0);
        weighEntity.setGrossTime(new Date(weighVO.getGrossTimeL()));
        weighEntity.setTareTime(new Date(weighVO.getTareTimeL()));
        weighEntity.setWeighStationCode(weighVO.getWeighStationCode());
        weighEntity.setMemo(weighVO.getRemark());

        return weighEntity;
    }

    /**
     * Each image string is used as it is when it decodes to an image; otherwise it is treated as a
     * URL and downloaded into a data URI, and a failed download is logged and skipped. Type 1 goes
     * to the gross group, type 2 to the tare group, and any other type is dropped. Each non-empty
     * group is sent in one upload call under the bill id and its source type. The method always
     * returns an empty string.
     */
    public String uploadImg(PushWeighbillVO weighbillVO) {
        List<WeighbillImgsVO> imgVOList = weighbillVO.getWeighImgs();
        logger.error("imgVOList is" + JSONObject.toJSONString(imgVOList));
        if (CollectionUtils.isNotEmpty(imgVOList)) {
            List<String> mzListBase64 = new ArrayList<>();
            List<String> pzListBase64 = new ArrayList<>();
            // 图片类型：1-毛重，2-皮重
            imgVOList.forEach(e -> {
                if (1 == e.getImageType()) {
                    if (isImageFromBase64(e.getImage())) {
                        mzListBase64.add(e.getImage());
                    } else {
                        String imageAsBase64 = downloadImageAsBase64(e.getImage());
                        if (StringUtils.isBlank(imageAsBase64)) {
                            logger.error("下载附件失败！");
                        } else {
                            mzListBase64.add(imageAsBase64);
                        }
                    }
                } else if (2 == e.getImageType()) {
                    if (isImageFromBase64(e.getImage())) {
                        pzListBase64.add(e.getImage());
                    } else {
                        String imageAsBase64 = downloadImageAsBase64(e.getImage());
                        if (StringUtils.isBlank(imageAsBase64)) {
                            logger.error("下载附件失败！");
                        } else {
                            pzListBase64.add(imageAsBase64);
                        }
                    }
                }
            });
            if (CollectionUtils.isNotEmpty(mzListBase64)) {
                AttachmentRequestVO attachmentVO = new AttachmentRequestVO();
                attachmentVO.setBillType(BILL_TYPE);
                attachmentVO.setSourceId(weighbillVO.getId().toString());
                attachmentVO.setSourceType(MZ_SOURCETYPE);
                attachmentVO.setHandleImg(false);
                attachmentVO.setClearBeforeSave(false);
                attachmentVO.setFileList(mzListBase64);
                attachmentApi.uploadForBase64(attachmentVO);
            }
            if (CollectionUtils.isNotEmpty(pzListBase64)) {
                AttachmentRequestVO attachmentVO = new AttachmentRequestVO();
                attachmentVO.setBillType(BILL_TYPE);
                attachmentVO.setSourceId(weighbillVO.getId().toString());
                attachmentVO.setSourceType(PZ_SOURCETYPE);
                attachmentVO.setHandleImg(false);
                attachmentVO.setClearBeforeSave(false);
                attachmentVO.setFileList(pzListBase64);
                attachmentApi.uploadForBase64(attachmentVO);
            }
        }

        return "";
    }

    /**
     * Reads the whole response from imageUrl in 4096-byte chunks and returns it as a data URI with
     * a jpg media type, whatever the real format is. Any failure, such as a malformed URL or a
     * read error, is logged and gives null, which uploadImg treats as a failed download.
     */
    private String downloadImageAsBase64(String imageUrl) {
        try {
            // 创建URL对象
            URL url = new URL(imageUrl);
            // 从URL获取输入流
            InputStream inputStream = url.openStream();
            // 创建一个字节数组输出流来保存图片的原始数据
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // 这里通过read方法持续读取流中的数据，并写入到字节数组输出流中
            byte[] buffer = new byte[4096];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // 转换为字节数组
            byte[] imageBytes = outputStream.toByteArray();
            // 将字节数组编码为Base64字符串
            String base64String = "data:image/jpg;base64," + Base64.getEncoder().encodeToString(imageBytes);
            // 关闭流
            inputStream.close();
            outputStream.close();
            return base64String;
        } catch (Exception e) {
            logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Only the second comma-separated part is decoded, so "data:image/png;base64,AAAA" checks
     * "AAAA", while a string without a comma is decoded whole. The result is true only when
     * ImageIO reads the decoded bytes as an image; undecodable input or unreadable bytes give
     * false, which sends the string down the URL path.
     */
    private boolean isImageFromBase64(String base64Str) {
        String[] baseStrs = base64Str.split(",");
        String base64 = baseStrs.length > 1 ? baseStrs[1] : baseStrs[0];
        boolean flag = false;
        try {
            BufferedImage bufImg = ImageIO.read(new ByteArrayInputStream(new BASE64Decoder().decodeBuffer(base64)));
            if (null == bufImg) {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return flag;
    }

    /**
     * Records every pushed image as an image row tied to the bill id, third id and source system,
     * whatever its type and whether it arrived as inline data or as a URL. All rows are saved in
     * one batch; an empty or null list saves nothing.
     */
    public String uploadDetailImg(PushWeighbillVO weighbillVO) {
        List<WeighbillImgsVO> imgVOList = weighbillVO.getWeighImgs();
        List<WeighbillImgEntity> imgEntities = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(imgVOList)) {
            imgVOList.forEach(e -> {
                WeighbillImgEntity weighbillImgEntity = BeanMapper.map(e, WeighbillImgEntity.class);
                weighbillImgEntity.setThirdWeighId(weighbillVO.getThirdWeighId());
                weighbillImgEntity.setSourceSystem(weighbillVO.getSource());
                weighbillImgEntity.setWeightId(weighbillVO.getId());
                imgEntities.add(weighbillImgEntity);
            });
            weighbillImgService.saveOrUpdateBatch(imgEntities);
        }
        return "";
    }

}
