/*
 * Sends one strategic supplier agreement to an external ERP service and returns a message saying
 * whether it worked. pushErp loads the agreement by id and has transferToErpParam turn it into a
 * one-element JSON array. That payload combines the agreement with its supplier, its maintaining
 * employee, and any linked companies and subcontract types. pushErp posts the payload with ERP
 * headers and reads the reply's success field. Errors raised while building or sending are caught
 * inside pushErp and turned into the failure message, so callers never see an exception from it.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStrategicAgreementEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierStrategicAgreementMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStrategicAgreementService;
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

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierStrategicAgreementService")
public class SupplierStrategicAgreementServiceImpl extends BaseServiceImpl<SupplierStrategicAgreementMapper, SupplierStrategicAgreementEntity> implements ISupplierStrategicAgreementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IZDSSubTypeApi subTypeApi;

    @Override
    public String pushErp(Long id, Integer type) {
        logger.info("战略协议id-{}至ERP   start*********", id);
        Map<String, String> headers = null;
        SupplierStrategicAgreementEntity entity = this.selectById(id);
        // 推送结果值 0-未推送 1-推送成功 3-推送失败
        String pushErpFlag = "0";
        // A missing entity, a lookup error from transferToErpParam, a transport error or an
        // unparsable reply all land in the catch and produce flag "3".
        try {
            // 是否推送
            if ("0".equals(pushErpFlag)) {
                // 参数解析
                JSONArray syncData = this.transferToErpParam(entity);
                // 获取header
                headers = ZdsReqUtil.getErpHeaders();
                // 保存
                String reqResp = HttpTookit.postByJson(ZdsReqUtil.getErpReqSecHost() + "/rest/services/EL001/ELTOESB/v202512_01/AddUpdateAgreementAdjustSub?type=" + type,
                		JSONObject.toJSONString(syncData),
                        headers, 180000, 180000);
                // The logged URL is only the path prefix: it has neither the host nor the type
                // value that was actually sent.
                logger.info("战略协议推送ERP：url-{}, 参数：{}，结果：{}", "/rest/services/EL001/ELTOESB/v202512_01/AddUpdateAgreementAdjustSub?type=", JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);
                // 接口成功与否
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                // Only a `success` field whose string form is exactly "true" counts as success. A
                // missing field or any other value sets flag "3".
                if ("true".equals(reqJson.getString("success"))) {
                    logger.info("示例公司 战略协议id-{}推送ERP成功!", id);
                    pushErpFlag = "1";
                } else {
                    logger.error("示例公司 战略协议id-{}推送ERP失败!", id);
                    pushErpFlag = "3";
                }
            }
        } catch (Exception e) {
            logger.error("战略协议id-{}异常，", id, e);
            pushErpFlag = "3";
        }
        logger.info("战略协议id-{}至ERP   end*********", id);
        // Only flag "3" gives the failure text; every other value is reported as success.
        return "3".equals(pushErpFlag) ? "ERP处理失败！" : "推送ERP成功！";
    }

    // 战略协议保存至ERP参数解析
    private JSONArray transferToErpParam(SupplierStrategicAgreementEntity entity) {
        // 返回结果集
        JSONArray resp = new JSONArray();
        // The object goes into the array before it is filled. The array holds the same object, so
        // later `put` calls still appear in the payload.
        JSONObject data = new JSONObject();
        resp.add(data);
        // A fresh formatter is made on each call, so `SimpleDateFormat`, which is not thread-safe,
        // is never shared between requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 供应商信息
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // 发票核准人信息
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getEmployeeId());
        // An employee lookup that fails or returns no data throws `BusinessException`. pushErp
        // turns that into its failure message, and nothing is sent.
        if (!empResp.isSuccess()) {
            logger.error("推送战略协议失败，获取对应发票核准人id-{}信息失败，{}", entity.getEmployeeId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送战略协议失败，获取对应发票核准人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送战略协议失败，获取对应发票核准人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送战略协议失败，获取对应发票核准人id-" + entity.getEmployeeId() + "信息为空");
        }
        // 存在公司id
        if(null != entity.getCompanyId()) {
        	// `companyId` holds comma-separated ids, for example "12,34" becomes [12, 34]. A part
        	// that is not numeric throws `NumberFormatException`. The ids are looked up as
        	// suppliers, whose third-party ids are sent.
        	List<SupplierEntity> companyList = supplierService.list(new QueryWrapper<SupplierEntity>().in("id", Arrays.stream(entity.getCompanyId().split(",")).map(Long::parseLong).collect(Collectors.toList())));
        	// If none of the ids match, both company fields are left out of the payload instead of
        	// being sent empty.
        	if(CollectionUtils.isNotEmpty(companyList) && companyList.size() > 0) {
        		data.put("RelatedCompany", entity.getCompanyName());
        		data.put("RelatedCompanySid", companyList.stream().map(SupplierEntity::getThirdSourceId).collect(Collectors.joining(",")));
        	}
        }
        // 存在签约分包id
        if(null != entity.getCategoryId()) {
        	// 查询分包类型，推送ERP要求推送主键
        	CommonResponse<List<SubTypeVO>> subTypeResp = subTypeApi.getAllByIds(Arrays.stream(entity.getCategoryId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
        	// A failed or empty lookup aborts the payload, and pushErp reports it as a failure.
        	if (!subTypeResp.isSuccess()) {
        		logger.error("推送战略协议失败，查询主键为：{}的分包类型失败: {}",
        				entity.getCategoryId(), JSONObject.toJSONString(subTypeResp, SerializerFeature.PrettyFormat));
        		throw new BusinessException("推送战略协议失败，查询主键为：" + entity.getCategoryId() + "的分包类型失败");
        	}
        	List<SubTypeVO> subTypeList = subTypeResp.getData();
        	if (CollectionUtils.isEmpty(subTypeList)) {
        		logger.error("推送战略协议失败，不存在主键为：{}的分包类型", entity.getCategoryId());
        		throw new BusinessException("推送战略协议失败，不存在主键为：" + entity.getCategoryId() + "的分包类型");
        	}
        	// 签约分包名称中文;主键
        	data.put("FinishMajor", entity.getCategoryName());
        	// The source ids of the subcontract types that were found are joined with commas, in
        	// the order the lookup returned them.
        	data.put("FinishMajorSid", subTypeList.stream().map(SubTypeVO::getSourceId).collect(Collectors.joining(",")));
        }
        // The agreement's numeric id is converted by `ZdsReqUtil` into the key the ERP uses for
        // this record.
        data.put("C_PS_AgreementAdjustLogOID", ZdsReqUtil.changeLongToGUID(entity.getId()));
        // 供应商主键
        data.put("C_PS_MainIfo_FK", supplier.getThirdSourceId());
        // 维护人 中文描述 主键
        data.put("AgreementMaintainer", emp.getName());
        // The employee's name and source id go into the paired description and key fields.
        data.put("AgreementMaintainer_Sid", emp.getSourceId());
        data.put("Ma_Id", "战略协议id" + entity.getId().toString());
        // 签约时间开始;完结时间截止
        data.put("FinishAgreementStart", sdf.format(null != entity.getStrategicSignTime() ? entity.getStrategicSignTime() : new Date()));
        data.put("FinishAgreementEnd", sdf.format(null != entity.getStrategicEndTime() ? entity.getStrategicEndTime() : new Date()));
        data.put("Memo", entity.getMemo());
        data.put("SYS_Created", sdf.format(null != entity.getCreateTime() ? entity.getCreateTime() : new Date()));
        data.put("SYS_LAST_UPD", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : new Date()));
        // 限制额度,累计签约额度
        data.put("Quota", null != entity.getLimitMny() ? entity.getLimitMny().toPlainString() : "");
        data.put("CurrentQuota", null != entity.getSignContractMny() ? entity.getSignContractMny().toPlainString() : "");
        return resp;
    }
}
