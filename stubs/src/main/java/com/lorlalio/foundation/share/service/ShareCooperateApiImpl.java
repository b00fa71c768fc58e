package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's supplier cooperation: settings of ejc_share_cooperate, suppliers of
 * ejc_support_supplier (their cooperation, grades and exception marks).
 */
@Service
public class ShareCooperateApiImpl implements IShareCooperateApi, IProSupplierApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private NamedParameterJdbcTemplate namedJdbcTemplate;

    @Value("${share.ejc-cloud-system-code:}")
    private String ejcCloudSystemCode;

    @Override
    public CommonResponse<CooperateVO> queryCooperateBybillTypeCode(String billTypeCode) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<CooperateVO> settings = jdbcTemplate.query("SELECT id, bill_type_code, bill_type_name FROM ejc_share_cooperate"
                + " WHERE dr = 0 AND bill_type_code = ? AND (tenant_id = ? OR ? IS NULL)",
                new BeanPropertyRowMapper<>(CooperateVO.class), billTypeCode, tenantId, tenantId);
        return settings.isEmpty() ? CommonResponse.error("单据类型未设置协同：" + billTypeCode) : CommonResponse.success("查询成功", settings.get(0));
    }

    @Override
    public CommonResponse<JSONObject> getShareLink(Long billId, String billTypeCode, String supplierId, String h5Url, String wxUrl) {
        String query = "billId=" + billId + "&billTypeCode=" + billTypeCode + "&supplierId=" + supplierId;
        JSONObject links = new JSONObject();
        links.put("shareLink", link(h5Url, query));
        if (StringUtils.isNotBlank(wxUrl)) {
            links.put("wxShareLink", link(wxUrl, query));
        }
        return CommonResponse.success("获取分享链接成功", links);
    }

    @Override
    public CommonResponse<Boolean> whetherSupplierCoo(Long supplierId) {
        List<Integer> flags = jdbcTemplate.queryForList("SELECT cooperate FROM ejc_support_supplier WHERE dr = 0 AND id = ?", Integer.class, supplierId);
        return flags.isEmpty() ? CommonResponse.error("供应商不存在：" + supplierId) : CommonResponse.success("查询成功", Integer.valueOf(1).equals(flags.get(0)));
    }

    @Override
    public CommonResponse<String> getEjcCloudSystemCode() {
        return StringUtils.isBlank(ejcCloudSystemCode) ? CommonResponse.error("未设置本系统编码") : CommonResponse.success("查询成功", ejcCloudSystemCode);
    }

    @Override
    public CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(Map<String, List<Long>> param) {
        List<Long> ids = param == null ? null : param.get("ids");
        if (ids == null || ids.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        return CommonResponse.success("查询成功", namedJdbcTemplate.query("SELECT id, social_credit_code, taxpayer_type, project_content_id,"
                + " material_content_id, service_content_id FROM ejc_support_supplier WHERE dr = 0 AND id IN (:ids)",
                new MapSqlParameterSource("ids", ids), new BeanPropertyRowMapper<>(SupplierDTO.class)));
    }

    @Override
    public CommonResponse<List<SupplierDTO>> selectByUpDate(String date) {
        return CommonResponse.success("查询成功", jdbcTemplate.query("SELECT id, dr, version, social_credit_code, taxpayer_type,"
                + " project_content_id, material_content_id, service_content_id FROM ejc_support_supplier"
                + " WHERE COALESCE(update_time, create_time) >= ?", new BeanPropertyRowMapper<>(SupplierDTO.class), date));
    }

    @Override
    public CommonResponse<SupplierDTO> selectByName(String supplierName) {
        List<SupplierDTO> suppliers = jdbcTemplate.query("SELECT id, dr, version, social_credit_code, taxpayer_type, project_content_id,"
                + " material_content_id, service_content_id FROM ejc_support_supplier WHERE name = ? AND dr = 0 ORDER BY id",
                new BeanPropertyRowMapper<>(SupplierDTO.class), supplierName);
        return suppliers.isEmpty() ? CommonResponse.error("供应商不存在：" + supplierName) : CommonResponse.success("查询成功", suppliers.get(0));
    }

    @Override
    public CommonResponse<String> changeSupplierGrade(List<SupplierVO> suppliers) {
        suppliers.forEach(supplier -> jdbcTemplate.update("UPDATE ejc_support_supplier SET grade_name = ? WHERE id = ?", supplier.getGradeName(), supplier.getId()));
        return CommonResponse.success("更新供应商等级成功");
    }

    @Override
    public CommonResponse<String> disposeSupplier(JSONObject exceptionBill) {
        Date end = exceptionBill.getDate("exceptionEndTime");
        int rows = jdbcTemplate.update("UPDATE ejc_support_supplier SET dispose_type = ?, exception_end_time = ? WHERE dr = 0 AND id = ?",
                exceptionBill.getString("disposeType"), end, exceptionBill.getLong("supplierId"));
        return rows == 0 ? CommonResponse.error("供应商不存在：" + exceptionBill.getLong("supplierId")) : CommonResponse.success("处置成功", "处置成功");
    }

    @Override
    public CommonResponse<String> rmSupplierException(JSONObject removeBill) {
        Long supplierId = removeBill.getLong("supplierId");
        int rows = "extend".equals(removeBill.getString("removeType"))
                ? jdbcTemplate.update("UPDATE ejc_support_supplier SET exception_end_time = ? WHERE dr = 0 AND id = ?", removeBill.getDate("extendExceptionEndTime"), supplierId)
                : jdbcTemplate.update("UPDATE ejc_support_supplier SET dispose_type = NULL, exception_end_time = NULL WHERE dr = 0 AND id = ?", supplierId);
        return rows == 0 ? CommonResponse.error("供应商不存在：" + supplierId) : CommonResponse.success("解除成功", "解除成功");
    }

    private static String link(String url, String query) {
        return StringUtils.defaultString(url) + (StringUtils.contains(url, "?") ? "&" : "?") + query;
    }
}
