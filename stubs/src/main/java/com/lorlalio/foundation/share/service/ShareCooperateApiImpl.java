package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.nio.charset.StandardCharsets;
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
 * ejc_support_supplier (their cooperation, grades and exception marks, and the suppliers admission bills push).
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
    public CommonResponse<SupplierDTO> selectById(Long id) {
        List<SupplierDTO> suppliers = jdbcTemplate.query("SELECT id, dr, version, name, social_credit_code, taxpayer_type, project_content_id,"
                + " material_content_id, service_content_id FROM ejc_support_supplier WHERE id = ? AND dr = 0",
                new BeanPropertyRowMapper<>(SupplierDTO.class), id);
        return suppliers.isEmpty() ? CommonResponse.error("供应商不存在：" + id) : CommonResponse.success("查询成功", suppliers.get(0));
    }

    @Override
    public CommonResponse<String> pushSupplierToShare(byte[] supplier) {
        SupplierVO vo = JSONObject.parseObject(new String(supplier, StandardCharsets.UTF_8), SupplierVO.class);
        List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM ejc_support_supplier WHERE dr = 0 AND social_credit_code = ?",
                Long.class, vo.getSocialCreditCode());
        vo.setId(ids.isEmpty() ? IdWorker.getId() : ids.get(0));
        if (ids.isEmpty()) {
            jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, social_credit_code, dr, create_time) VALUES (?, ?, ?, 0, ?)",
                    vo.getId(), InvocationInfoProxy.getTenantid(), vo.getSocialCreditCode(), new Date());
        }
        update(vo);
        return CommonResponse.success("推送供应商成功", String.valueOf(vo.getId()));
    }

    @Override
    public CommonResponse<String> updateTempToNormal(byte[] supplier) {
        SupplierVO vo = JSONObject.parseObject(new String(supplier, StandardCharsets.UTF_8), SupplierVO.class);
        return update(vo) == 0 ? CommonResponse.error("供应商不存在：" + vo.getId()) : CommonResponse.success("更新供应商成功", String.valueOf(vo.getId()));
    }

    /** The supplier's own columns take the values given (a value not given keeps its column). */
    private int update(SupplierVO vo) {
        return jdbcTemplate.update("UPDATE ejc_support_supplier SET name = COALESCE(?, name), taxpayer_type = COALESCE(?, taxpayer_type),"
                + " project_content_id = COALESCE(?, project_content_id), material_content_id = COALESCE(?, material_content_id),"
                + " service_content_id = COALESCE(?, service_content_id), temp_supplier = COALESCE(?, temp_supplier), update_time = ?"
                + " WHERE id = ? AND dr = 0", vo.getName(), vo.getTaxpayerType(), vo.getProjectContentId(), vo.getMaterialContentId(),
                vo.getServiceContentId(), vo.getTempSupplier(), new Date(), vo.getId());
    }

    @Override
    public CommonResponse<String> changeSupplierGrade(List<SupplierVO> suppliers) {
        suppliers.forEach(supplier -> jdbcTemplate.update("UPDATE ejc_support_supplier SET grade_name = ? WHERE id = ?", supplier.getGradeName(), supplier.getId()));
        return CommonResponse.success("更新供应商等级成功");
    }

    @Override
    public CommonResponse<String> disposeSupplier(JSONObject exceptionBill) {
        int rows = jdbcTemplate.update("UPDATE ejc_support_supplier SET dispose_type = ?, exception_end_time = ? WHERE dr = 0 AND id = ?",
                exceptionBill.getString("disposeType"), exceptionBill.getDate("exceptionEndTime"), exceptionBill.getLong("supplierId"));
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
