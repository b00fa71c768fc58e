/*
 * Builds an ERP payload for one supplier strategic agreement, posts it to the ERP service and
 * reports the outcome as a message string. pushErp loads the agreement by id and passes it to
 * transferToErpParam. That method reads the supplier, the employee, and the category and brand
 * services to swap internal ids for their source ids. pushErp then posts the resulting one-element
 * JSON array with ERP headers. Every exception along the way is caught in pushErp, including the
 * BusinessException thrown when a lookup fails, so callers get a failure message instead of an
 * exception.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandApi;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierStrategicAgreementEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierStrategicAgreementMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierStrategicAgreementService;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matSupplierStrategicAgreementService")
public class MatSupplierStrategicAgreementServiceImpl extends BaseServiceImpl<MatSupplierStrategicAgreementMapper, MatSupplierStrategicAgreementEntity> implements IMatSupplierStrategicAgreementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMatSupplierService supplierService;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IZDSMaterialCategoryApi materialCategoryApi;

    @Autowired
    private IZDSBrandApi brandApi;

    /**
     * The type argument is not checked; it goes to ERP unchanged as a query parameter. The
     * returned string is the only outcome signal, because this method writes nothing back to the
     * entity.
     */
    @Override
    public String pushErp(Long id, Integer type) {
        logger.info("战略协议id-{}至ERP   start*********", id);
        Map<String, String> headers = null;
        MatSupplierStrategicAgreementEntity entity = super.selectById(id);
        // 推送标识：0 待推送，1 成功，3 失败
        String pushErpFlag = "0";
        try {
            if ("0".equals(pushErpFlag)) {
                //处理参数格式
                JSONArray syncData = transferToErpParam(entity);

                headers = ZdsReqUtil.getErpHeaders();
                // The URL is the ERP secure host plus a fixed path, with type appended, e.g. type
                // 1 gives "...AddUpdateAgreementAdjustMe?type=1".
                String reqResp = HttpTookit.postByJson(ZdsReqUtil.getErpReqSecHost() + "/rest/services/EL001/ELTOESB/v202512_01/AddUpdateAgreementAdjustMe" + "?type=" + type, JSONObject.toJSONString(syncData), headers, 180000, 180000);
                logger.info("战略协议推送ERP：url-{}, 参数：{}，结果：{}", "/cefoc/yql/AddUpdateAgreementAdjustMe", JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);

                JSONObject reqJson = JSONObject.parseObject(reqResp);
                // Success requires the response's success field to read as the string "true". A
                // missing field or any other value sets the flag to 3.
                if ("true".equals(reqJson.getString("success"))){
                    logger.info("示例企业 战略协议id-{}推送ERP成功!", id);
                    pushErpFlag = "1";
                } else {
                    logger.error("示例企业 战略协议id-{}推送ERP失败!", id);
                    pushErpFlag = "3";
                }
            }
        } catch (Exception e) {
            // This catch also receives HTTP errors, unparsable responses, and the
            // BusinessException and NumberFormatException thrown while transferToErpParam builds
            // the payload.
            logger.error("战略协议id-{}异常，", id, e);
            pushErpFlag = "3";
        }
        logger.info("战略协议id-{}至ERP   end*********", id);
        return "3".equals(pushErpFlag) ? "ERP处理失败！" : "推送ERP成功！";
    }

    /**
     * The data object is added to the array before it is filled, so the later puts show up in the
     * returned array through that same reference. The ERP receives an array even though only one
     * agreement is sent.
     */
    private JSONArray transferToErpParam(MatSupplierStrategicAgreementEntity entity) {
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());

        //获取对应发票核准人信息
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getEmployeeId());
        // A failed employee lookup or an empty result aborts the whole push, before any of the
        // optional fields below are filled.
        if (!empResp.isSuccess()) {
            logger.error("推送战略协议失败，获取对应发票核准人id-{}信息失败，{}", entity.getEmployeeId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送战略协议失败，获取对应发票核准人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送战略协议失败，获取对应发票核准人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送战略协议失败，获取对应发票核准人id-" + entity.getEmployeeId() + "信息为空");
        }

        //根据关联公司主键获取sourceId
        if (null != entity.getCompanyId()) {
            // companyId is a comma-separated id string, e.g. "12,15" becomes [12, 15] and selects
            // those suppliers. An empty or non-numeric piece, as in "12,,15", makes parseLong
            // throw.
            List<MatSupplierEntity> companyList = supplierService.list(new QueryWrapper<MatSupplierEntity>().in("id", Arrays.stream(entity.getCompanyId().split(",")).map(Long::parseLong).collect(Collectors.toList())));
            // The company keys are added only when at least one supplier matches. Otherwise both
            // keys are left out of the payload instead of the push failing.
            if (CollectionUtils.isNotEmpty(companyList) && companyList.size() > 0) {
                data.put("RelatedCompany", entity.getCompanyName());
                // Source ids are joined in the order the query returns them, e.g. "S1,S2", while
                // the stored company name is copied as is.
                data.put("RelatedCompanySid", companyList.stream().map(MatSupplierEntity::getThirdSourceId).collect(Collectors.joining(",")));
            }
        }

        //根据物资分类主键获取sourceId
        if (null != entity.getCategoryId()) {
            CommonResponse<List<MaterialCategoryVO>> materialResp = materialCategoryApi.getAllByIds(Arrays.stream(entity.getCategoryId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            // Unlike the company lookup, a failed or empty category result aborts the push with a
            // BusinessException.
            if (!materialResp.isSuccess() || CollectionUtils.isEmpty(materialResp.getData())) {
                logger.error("根据物资分类id-{}查询物资分类信息失败: {}", entity.getCategoryId(), JSONObject.toJSONString(materialResp));
                throw new BusinessException("获取供货内容物资分类信息失败！");
            }
            List<MaterialCategoryVO> MaterialCategoryList = materialResp.getData();
            if (CollectionUtils.isEmpty(MaterialCategoryList)) {
                logger.error("推送战略协议失败，不存在主键为：{}的物资分类", entity.getCategoryId());
            }
            data.put("FinishGoodsType", entity.getCategoryName());
            // Category source ids are joined with commas in the order the service returns the
            // categories.
            data.put("FinishGoodsTypeSid", MaterialCategoryList.stream().map(MaterialCategoryVO::getSourceId).collect(Collectors.joining(",")));
        }

        //根据品牌主键获取sourceId
        if (null != entity.getMatBrandId()) {
            CommonResponse<List<BrandVO>> brandResp = brandApi.getAllByIds(Arrays.stream(entity.getMatBrandId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            // A failed or empty brand result likewise aborts the push.
            if (!brandResp.isSuccess() || CollectionUtils.isEmpty(brandResp.getData())) {
                logger.error("根据品牌id-{}查询品牌信息失败: {}", JSONObject.toJSONString(entity.getMatBrandId()), JSONObject.toJSONString(brandResp));
                throw new BusinessException("获取供货内容品牌信息失败！");
            }
            List<BrandVO> brandList = brandResp.getData();
            if (CollectionUtils.isEmpty(brandList)) {
                logger.error("推送战略协议失败，不存在主键为：{}的品牌", entity.getCategoryId());
            }
            data.put("FinishBrand", entity.getMatBrandName());
            data.put("FinishBrandSid", brandList.stream().map(BrandVO::getSourceId).collect(Collectors.joining(",")));
        }

        // The agreement id is sent in the form produced by changeLongToGUID, and the supplier
        // loaded at the start supplies the foreign key on the next line.
        data.put("C_PS_AgreementAdjustLogOID", ZdsReqUtil.changeLongToGUID(entity.getId()));
        data.put("C_PS_MainIfo_FK", supplier.getThirdSourceId());
        data.put("AgreementMaintainer", emp.getName());
        data.put("AgreementMaintainer_Sid", emp.getSourceId());
        data.put("Ma_Id", "战略协议id" + entity.getId().toString());
        // Each of the four dates falls back to the time of the push when it is missing, and is
        // formatted as yyyy-MM-dd HH:mm:ss.
        data.put("FinishAgreementStart", sdf.format(null != entity.getStrategicSignTime() ? entity.getStrategicSignTime() : new Date()));
        data.put("FinishAgreementEnd", sdf.format(null != entity.getStrategicEndTime() ? entity.getStrategicEndTime() : new Date()));
        data.put("Memo", entity.getMemo());
        data.put("SYS_Created", sdf.format(null != entity.getCreateTime() ? entity.getCreateTime() : new Date()));
        data.put("SYS_LAST_UPD", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : new Date()));


        return resp;
    }

}
